/*
 * Runs the main screen. A browser fragment shares the screen with a download list fragment and a
 * download fragment, which are added only when first needed; the bottom bar and the back key
 * switch between them. onCreate wires the bottom bar, audio player, billing view model,
 * download-center observer and command bus, and starts the download engine once per process. It
 * then loads any "link" extra and checks the download folder, first asking for storage permission
 * on versions before Android Q. A rate-prompt countdown is paused in onPause, resumed in onResume
 * and torn down with the observers in onDestroy.
 */
package video.download.tube.player.browse.blion.primary;

import app.download.DownloadCenter;

import app.browse.holder.CommandBus;
import app.browse.holder.RatePromptScheduler;
import app.browse.holder.ReportTimerTask;

import app.main.handlers.DialogClickHandler;
import handlers.DialogDismissListener;
import app.main.handlers.SubscribeObserver;
import app.main.handlers.MainListener;
import app.main.handlers.SniffListener;
import app.main.handlers.ProgressHandler;

import app.sniff.DownloadFragment;
import app.ads.DownloadListFragment;
import fragments.AdBannerFragment;

import app.downloadengine.DownloadExecutor;
import app.history.HistoryStore;

import viewmodel.ViewModelHelper;

import app.util2.AppUtils;

import com.bumptech.glide.c_2;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kongzue.dialogx.dialogs.MessageDialog;

import eddy.base.common.AdManager;
import eddy.base.common.BaseActivity;
import eddy.base.media.CLAudioPlayer;

import gp.BillingActivity;
import gp.BillingViewModel;

import java.util.Timer;

import org.json.JSONArray;

import video.download.tube.player.browse.blion.scene.FgtBrowser;
import video.download.tube.player.browse.blion.widget.BottomBar;

import billing.PurchaseObserver;

import permissions.PermissionHelper;

import app.color.ColorUtils;

public class AcyMain extends BaseActivity {

  public BottomBar bottomBar;
  public LinearLayout contentLayout;
  public FrameLayout fullscreenContainer;
  public FgtBrowser browser;
  public FgtBrowser browserFragment; // the same fragment, under the name the handlers read
  public CLAudioPlayer audioPlayer;
  /**
   * Null until showDownloadListFragment runs; onBackPressed treats null the same as hidden.
   */
  public DownloadListFragment downloadListFragment;
  /**
   * Null until showDownloadFragment first runs; once created, its listener is downloadListener.
   */
  public DownloadFragment downloadFragment;
  public AdBannerFragment adBanner;
  public ProgressHandler progressHandler;
  public RatePromptScheduler ratePromptScheduler;

  /**
   * Registered in onCreate for three command names and unregistered in onDestroy.
   */
  public final CommandBus commandBus = new CommandBus(2, this);
  public final SniffListener sniffListener = new SniffListener(this);
  public final SubscribeObserver subscribeObserver = new SubscribeObserver(this);
  /**
   * Static, so each new AcyMain replaces it, and BillingActivity is given the same model.
   */
  public static BillingViewModel billingViewModel;

  public final MainListener mainListener = new MainListener(this);
  public final SniffListener downloadListener = new SniffListener(this);
  /**
   * Set as the DownloadCenter singleton's observer in onCreate and cleared in onDestroy, both
   * under the center's lock.
   */
  public final SubscribeObserver downloadCenterObserver = new SubscribeObserver(this);

  /**
   * Pairs the browser with the download list. Passing either one builds a single transaction on it
   * and the other one. Passing any other fragment, or a pair whose target is still null, does
   * nothing.
   */
  public final void switchFragment(Fragment fromFragment) {
    Fragment toFragment = null;
    if (fromFragment == this.browser) {
      toFragment = this.downloadListFragment;
    } else if (fromFragment == this.downloadListFragment) {
      toFragment = this.browser;
    }

    if (toFragment != null) {
      FragmentManager manager = this.getSupportFragmentManager();
      manager.getClass();
      BackStackRecord transaction = new BackStackRecord(manager);
      transaction.i(fromFragment);
      transaction.g(toFragment);
      transaction.e(true);
    }
  }

  /**
   * Runs at most once per activity. The field is set before the transaction, so later calls find
   * it non-null and return. The listener is attached only after the transaction has been handed to
   * the manager.
   */
  public static void showDownloadFragment(AcyMain activity) {
    if (activity.downloadFragment == null) {
      activity.downloadFragment = new DownloadFragment();
      FragmentManager manager = activity.getSupportFragmentManager();
      manager.getClass();
      BackStackRecord transaction = new BackStackRecord(manager);
      transaction.c(R.id.layout_download, activity.downloadFragment, (String) null, 1);
      transaction.g(activity.downloadFragment);
      if (transaction.g) {
        throw new IllegalStateException("This transaction is already being added to the back stack");
      } else {
        transaction.p.y(transaction, true);
        activity.downloadFragment.listener = activity.downloadListener;
      }
    }
  }

  /**
   * Same one-time creation as showDownloadFragment, in the layout_download_category container and
   * with no listener.
   */
  public static void showDownloadListFragment(AcyMain activity) {
    if (activity.downloadListFragment == null) {
      activity.downloadListFragment = new DownloadListFragment();
      FragmentManager manager = activity.getSupportFragmentManager();
      manager.getClass();
      BackStackRecord transaction = new BackStackRecord(manager);
      transaction.c(R.id.layout_download_category, activity.downloadListFragment, (String) null, 1);
      transaction.g(activity.downloadListFragment);
      if (transaction.g) {
        throw new IllegalStateException("This transaction is already being added to the back stack");
      } else {
        transaction.p.y(transaction, true);
      }
    }
  }

  /**
   * Changes the content layout only when every check on c_2 passes, including d() being greater
   * than i(), and the layout exists; otherwise the call has no effect.
   */
  public static void updateVisibility(AcyMain activity, boolean visibility) {
    if (!c_2.j() && c_2.h() && c_2.d() > c_2.i() && c_2.e() && activity.contentLayout != null) {
      if (visibility) {
        activity.contentLayout.setVisibility(View.VISIBLE);
      } else {
        activity.contentLayout.setVisibility(View.GONE);
      }
    }
  }

  // Start-up steps left after the storage permission is granted.
  public final void continueStartup() {
    this.checkDownloadFolder();
  }

  public final void checkDownloadFolder() {
    // File.compareTo compares path strings, so only an identical path counts as the private
    // folder; in that case use_private_fold is stored as true.
    if (DownloadExecutor.downloadDir.compareTo(DownloadExecutor.privateDir) == 0) {
      c_2.n();
      DownloadExecutor.prefs.edit().putBoolean("use_private_fold", true).apply();
    }

    // Until finish_update_fold is set, a private folder that is missing or empty ends the check,
    // and a folder with files brings up a non-cancelable import dialog.
    if (!c_2.b.getBoolean("finish_update_fold", false)) {
      JSONArray files = AppUtils.listFilesAsJson(DownloadExecutor.privateDir.getAbsolutePath());
      if (files == null || files.length() <= 0) {
        c_2.n();
        return;
      }

      // Created on the main looper just before the import dialog, so it stays null whenever no
      // files were found.
      this.progressHandler = new ProgressHandler(this, Looper.getMainLooper());
      MessageDialog.show(self.getString(R.string.permission_title), self.getString(R.string.ask_to_import)
          + DownloadExecutor.downloadDir.getAbsolutePath() + "(" + self.getString(R.string.ask_to_import2)
          + DownloadExecutor.privateDir + ")", self.getString(R.string.importAuto), self.getString(R.string.cancel))
          .setOkButton(new DialogClickHandler(this, 0))
          .setCancelButton(new DialogDismissListener(0)).setCancelable(false);
    }
  }

  @Override
  public final void onBackPressed() {
    // Back leaves the screen when the download fragment is showing, or when neither download
    // fragment is showing. Only a visible download list with a hidden or absent download fragment
    // is handled here.
    if (this.downloadFragment == null || this.downloadFragment.isHidden()) {
      if (this.downloadListFragment == null || this.downloadListFragment.isHidden()) {
        super.onBackPressed();
        return;
      }

      // Select the home tab of the bottom bar
      BottomBar bar = this.bottomBar;
      int selected = bar.selectedTab;
      if (selected != 1) {
        if (selected == 1) {
          bar.homeIcon.setImageTintList(null);
        } else if (selected == 2) {
          bar.downloadsIcon.setImageTintList(null);
        }
        // The home icon takes the accent colour from the bar's context.
        bar.homeIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(bar.context, R.color.color_accent)));
        // The indicator animates back to the bar's weight only when leaving tab 2. A running animation
        // is cancelled first, so it restarts from the current weight.
        if (bar.selectedTab == 2) {
          if (bar.animator.isRunning()) {
            bar.animator.cancel();
          }
          bar.animator.setFloatValues(bar.weightParams.weight, bar.weight);
          bar.animator.start();
        }
        // Set only after the animation check, because that check reads the tab being left.
        bar.selectedTab = 1;
      }
      this.switchFragment(this.browser);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.acy_main);

    this.fullscreenContainer = this.self.findViewById(R.id.layout_container);
    this.bottomBar = this.self.findViewById(R.id.browser_bottombar);
    this.audioPlayer = this.self.findViewById(R.id.audio_player);
    this.contentLayout = this.self.findViewById(R.id.layout_content);

    // Both fields hold the fragment returned for R.id.layout_browser. The cast assumes the
    // fragment is an FgtBrowser, and a null result leaves hostListener unset.
    this.browserFragment = this.browser = (FgtBrowser) this.getSupportFragmentManager().A(R.id.layout_browser);
    this.bottomBar.setBackStatus(false);
    this.bottomBar.setForwardStatus(false);
    // A new screen starts with one window and no back or forward history.
    this.bottomBar.setWindowCount(1);

    if (this.browser != null) {
      this.browser.hostListener = this.subscribeObserver;
    }

    this.audioPlayer.setListener(new MainListener(this));
    this.audioPlayer.setVisibility(View.GONE);
    this.bottomBar.setEventListener(this.sniffListener);
    // delay and remaining are 20 minutes (20 × 60 × 1000 = 1,200,000 ms). A timer exists only
    // while the five-star review is not yet complete; with no timer, onPause and onResume skip
    // rescheduling.
    RatePromptScheduler scheduler = new RatePromptScheduler();
    scheduler.delay = 20 * 60 * 1000L;
    scheduler.activity = this;
    if (!c_2.b.getBoolean("complete_a_five_star_review", false)) {
      scheduler.timer = new Timer("evaluate");
      scheduler.remaining = 20 * 60 * 1000L;
    }
    this.ratePromptScheduler = scheduler;
    billingViewModel = (BillingViewModel) (new ViewModelHelper(this.getViewModelStore(),
        this.getDefaultViewModelProviderFactory(), this.getDefaultViewModelCreationExtras())).get(BillingViewModel.class);
    this.getLifecycle().a(billingViewModel);
    // BillingActivity reads the same model through its static field.
    BillingActivity.viewModel = billingViewModel;
    if (billingViewModel != null) {
      billingViewModel.purchases.d(this, new PurchaseObserver());
      billingViewModel.subscriptions.d(this, new SubscribeObserver(this));
    }

    DownloadCenter center = DownloadCenter.getInstance();
    SubscribeObserver observer = this.downloadCenterObserver;
    synchronized (center) {
      center.observer = observer;
    }
    this.commandBus.register(self, new String[]{"cmd_bus_open_browser_url", "cmd_bus_update_app", "cmd_bus_force_update_app"});
    // The static flag survives activity re-creation, so engine setup and the history request run
    // once per process. The flag is set before initialize runs.
    if (!DownloadExecutor.initialized) {
      DownloadExecutor.initialized = true;
      DownloadExecutor.initialize();
      HistoryStore.request(self);
    }

    Intent intent = this.getIntent();
    if (intent != null) {
      String link = intent.getStringExtra("link");
      if (!TextUtils.isEmpty(link)) {
        // Assumes the browser fragment was found in onCreate; a non-empty link is loaded right
        // away.
        this.browser.browserManager.loadUrl(link);
      }
    }

    // From Android Q on, no storage permission is asked for. Earlier versions need
    // WRITE_EXTERNAL_STORAGE before setContext and the folder check; without it, a non-cancelable
    // dialog offers ok and exit, each with its own DialogClickHandler.
    if (AppUtils.isAndroidQOrLater()) {
      DownloadExecutor.setContext(self);
      this.checkDownloadFolder();
    } else if (PermissionHelper.hasAllPermissions(this,
        PermissionHelper.toList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))) {
      DownloadExecutor.setContext(self);
      this.checkDownloadFolder();
    } else {
      MessageDialog.show(self.getString(R.string.permission_title), self.getString(R.string.permission_request),
          self.getString(R.string.ok), self.getString(R.string.exit))
          .setOkButton(new DialogClickHandler(this, 2))
          .setCancelButton(new DialogClickHandler(this, 1))
          .setCancelable(false);
    }

    // Consent is requested on every path, whichever permission branch ran.
    AdManager.requestConsent(this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    RatePromptScheduler scheduler = this.ratePromptScheduler;
    if (scheduler != null) {
      Timer timer = scheduler.timer;
      if (timer != null) {
        // The timer is cancelled and both references are dropped, so no prompt fires after the
        // screen is gone.
        timer.cancel();
        scheduler.timer = null;
        scheduler.task = null;
      }
    }

    DownloadCenter center = DownloadCenter.getInstance();
    synchronized (center) {
      center.observer = null;
    }
    // A destroyed screen no longer takes commands (the process, and the bus, may outlive it).
    this.commandBus.unregister();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent makes later getIntent calls see this link and not the one the screen
    // was launched with.
    this.setIntent(intent);
    String link = intent.getStringExtra("link");
    if (!TextUtils.isEmpty(link)) {
      this.browser.browserManager.loadUrl(link);
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    RatePromptScheduler scheduler = this.ratePromptScheduler;
    if (scheduler != null) {
      // Stop the pending prompt and keep the time still left
      if (scheduler.timer != null && scheduler.task != null && scheduler.remaining > 0L
          && !c_2.b.getBoolean("complete_a_five_star_review", false)) {
        scheduler.task.cancel();
        scheduler.task = null;
        scheduler.timer.purge();
        // Example: remaining 1,200,000 ms and resumed 300,000 ms ago gives 900,000 ms left. If the
        // clock went backwards, elapsed is not above 0 and remaining is left unchanged.
        long elapsed = System.currentTimeMillis() - scheduler.startTime;
        if (elapsed > 0L) {
          scheduler.remaining -= elapsed;
        }
      }
      // pausedAt is recorded only while a review is pending; onResume uses it to measure how long
      // the user was away.
      if (scheduler.timer != null && scheduler.reviewPending) {
        scheduler.pausedAt = System.currentTimeMillis();
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    RatePromptScheduler scheduler = this.ratePromptScheduler;
    if (scheduler != null) {
      // Schedule the prompt again for the time still left
      if (scheduler.timer != null && scheduler.task == null && scheduler.remaining > 0L
          && !c_2.b.getBoolean("complete_a_five_star_review", false)) {
        // startTime is reset so the next pause subtracts only the time since this resume. task is
        // now non-null, so a second onResume with no pause in between does not schedule twice.
        scheduler.startTime = System.currentTimeMillis();
        ReportTimerTask task = scheduler.task = new ReportTimerTask(scheduler);
        scheduler.timer.schedule(task, scheduler.remaining);
      }
      // Away for at least 2 s since the pause: stop the timer and mark the review as done
      if (scheduler.reviewPending && scheduler.pausedAt > 0L) {
        scheduler.reviewPending = false;
        // reviewPending is cleared first, so this runs once per pause. Example: back after 1500 ms
        // shows the prompt again; back after 2500 ms drops the timer and stores
        // complete_a_five_star_review as true.
        if (System.currentTimeMillis() - scheduler.pausedAt >= 2000L) {
          scheduler.timer.cancel();
          scheduler.timer = null;
          scheduler.task = null;
          c_2.b.edit().putBoolean("complete_a_five_star_review", true).apply();
          return;
        }
        scheduler.showPrompt();
      }
    }
  }
}
