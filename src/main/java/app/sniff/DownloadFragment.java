/*
 * Sheet fragment listing sniffed candidates through an ItemAdapter. The static current field lets
 * reload refresh the sheet from outside; it is set in onActivityCreated and cleared in onDestroy.
 * A candidate waiting behind the wait dialog sits in pendingItem until scheduleDismiss runs.
 * scheduleDismiss passes the candidate to refreshTask only while pendingItems still holds it.
 */
package app.sniff;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;

import app.browse.holder.CommandBus;
import app.browse.holder.ItemAdapter;
import app.click.ClickHandler;
import app.click.TaskItem;
import app.main.handlers.SniffListener;
import app.webview.compat.DelegatingAdapter;
import eddy.base.common.AdManager;
import eddy.base.common.BaseFragment;
import tabs.TabHolder;
import video.download.tube.player.browse.blion.R;

/**
 * The sheet of sniffed media (opened from the bottom bar badge): one row per candidate, newest
 * first, with play, rename, quality, remove and download actions.
 */
public final class DownloadFragment extends BaseFragment {
    /**
     * The latest sheet past onActivityCreated, or null once that one is destroyed.
     */
    private static DownloadFragment current;

    public final ArrayList<TaskItem> pendingItems = new ArrayList<>();
    public final ItemAdapter adapter = new ItemAdapter(2, this);
    public final DelegatingAdapter refreshTask = new DelegatingAdapter(0, this);
    public final TabHolder cancelTask = new TabHolder(0, this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CommandBus commandBus = new CommandBus(3, this);
    /**
     * Runnable form of scheduleDismiss bound to this instance, fit for the next argument of
     * showProgressAndRun.
     */
    public final Runnable activeFragment = this::scheduleDismiss;
    public SniffListener listener;
    public Context context;
    public AdManager adHolder;
    public TaskItem pendingItem;
    public View iconView;
    public View retryButton;
    public View adContainer;

    /**
     * An activity counts as alive only while it is neither finishing nor destroyed. Any other
     * context counts as alive when it is non-null.
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Shows a wait dialog while an ad is offered; the runnable goes on after a short wait. */
    public static void showProgressAndRun(Context context, Runnable next) {
        if (isContextAlive(context)) {
            WaitDialog.show(context.getString(R.string.sniff_loading), -1f);
            // next runs 1.5 s later on the main thread, whatever became of the dialog. With a dead
            // context nothing is shown and next never runs.
            new Handler(Looper.getMainLooper()).postDelayed(next, 1500L);
        }
    }

    /** Shows the rows again (after a candidate was started from elsewhere). */
    public static void reload() {
        // Does nothing when no sheet is current.
        if (current != null) {
            current.adapter.refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fgt_sniff;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView list = view.findViewById(R.id.sniff_list);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        iconView = view.findViewById(R.id.sniff_close);
        retryButton = view.findViewById(R.id.sniff_clear);
        adContainer = view.findViewById(R.id.sniff_ads);
        // One ClickHandler of kind 19 serves both the close and the clear button.
        ClickHandler clicks = new ClickHandler(19, this);
        iconView.setOnClickListener(clicks);
        retryButton.setOnClickListener(clicks);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        context = activity;
        current = this;
        // When c_2.j() is true no AdManager is made, so adHolder stays null, and the ad area is
        // hidden.
        if (!c_2.j()) {
            adHolder = new AdManager(activity);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onDestroy, so the bus subscription lasts as long as
        // the fragment.
        commandBus.register(activity, "cmd_bus_purchase_subscription");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commandBus.unregister();
        // current is cleared only when it is this instance, so a newer sheet that already took the
        // field keeps it.
        if (current == this) {
            current = null;
        }
    }

    // Back closes the open sheet (BaseActivity asks only visible fragments).
    @Override
    public boolean handleBackPressed() {
        // Back is always consumed here, so the sheet closes instead of the activity.
        closeFragment();
        return true;
    }

    /** Hides the sheet. */
    public void closeFragment() {
        // Skipped when the fragment is not attached, since getActivity() would then give no
        // activity.
        if (isAdded()) {
            BackStackRecord transaction = new BackStackRecord(getActivity().getSupportFragmentManager());
            transaction.g(this);
            transaction.e(true);
        }
    }

    /** Ends the wait of showProgressAndRun and downloads the candidate that waited for it. */
    public void scheduleDismiss() {
        WaitDialog.dismiss();
        TaskItem item = pendingItem;
        // pendingItem is cleared before use, so a second run finds nothing to start.
        pendingItem = null;
        // A candidate removed from pendingItems during the wait is dropped instead of passed on.
        if (item != null && pendingItems.contains(item)) {
            refreshTask.removeDownloadItem(1, item);
        }
    }
}
