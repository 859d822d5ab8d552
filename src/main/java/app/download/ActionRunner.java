/*
 * Runs one of 29 numbered actions, or a default drawer-peek action, chosen by the int type given
 * at construction, against a single target object that each branch casts to the class it expects.
 * The actions are unrelated. They include UI refreshes, dialog and orientation changes, running or
 * delegating androidx work, reporting ad load failures to remote listeners, a billing connection
 * timeout, a frame-by-frame auto-scroll and a drawer edge peek. Some branches schedule further
 * runs: type 17 reposts itself each animation frame, type 11 posts a type-10 runner that wraps it,
 * and type 8 drops queued copies of itself. An instance keeps no state of its own beyond its two
 * fields; everything it changes lives on the target.
 */
package app.download;

import adclient.AdHolder;
import adclient.AdListener;
import adclient.AdListenerHolder;
import adclient.CompleteHolder;
import adclient.FormAssembler;
import adclient.SearchQuery;

import adcontent.ContentFetcher;

import adlog.AdLog;

import android.app.NotificationManager;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import billing.BillingClientCore;
import billing.BillingConnection;
import billing.BillingResultInfo;
import billing.BillingResults;

import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.u8;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kongzue.dialogx.dialogs.MessageDialog;

import constraints.WorkConstraintsTracker;

import app.core.AdError;
import core.ConsentComponent;
import core.ConsentSettings;
import core.FormCallback;
import core.FormData;
import core.FormFactory;
import core.FormLoader;
import core.FormManager;
import app.core.MultiHolder;
import app.core.Provider;
import app.core.ResultCallback;
import app.core.StateCheck;
import app.core.ThreadGuard;

import app.browse.holder.DialogBinder;
import app.browse.holder.DialogClickHandler;
import app.browse.holder.RatePromptScheduler;
import app.browse.holder.ReportTimerTask;

import drag.DragHelper;

import drawer.DrawerDragCallback;
import drawer.DrawerParams;

import eddy.base.common.BaseActivity;
import eddy.base.common.BaseFragment;
import eddy.base.common.Refresher;

import execution.TaskHandle;

import factories.SupplierFactory;

import formevents.FormLoadedListener;

import futures.PendingResult;

import gp.BillingActivity;

import app.handlers.GeneralAdapter;

import history.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;

import listeners.CallbackBridge;

import listening.CompletionListener;
import listening.ListenerRegistration;

import listviews.ScrollableView;

import app.downloadengine.HlsDownloadTask;

import overlay.AdOverlay;
import overlay.OverlayController;

import pairs.PairHolder;

import app.main.handlers.AcyPlayerCallback;
import handlers.HistoryHeader;

import app.media.MediaScanner;

import app.sniff.DownloadFragment;
import app.ads.DownloadListFragment;
import pages.SearchFragment;

import sheets.SettleTracker;

import suppliers.ValueSupplier;

import text.StringUtil;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyHistory;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;

import widgets.ContentPanel;

import work.Logger;
import work.WorkFailure;
import work.WorkResult;
import work.WorkRetry;

import workimpl.WorkManagerImpl;

import workspec.WorkSpec;

/**
 * Each instance is immutable. The same runner can be posted many times, and every run repeats the
 * branch picked by type against the same target.
 */
public final class ActionRunner implements Runnable {
    /**
     * Held as Object and cast inside run. A target whose class does not match the branch for type
     * fails there with a ClassCastException, not at construction.
     */
    public final Object target;
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the default drawer branch.
     */
    public final int type;

    public ActionRunner(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs as type 22 on a ConstraintTrackingWorker target. Each early exit completes the worker
     * through its field i with a WorkFailure or WorkRetry object. Only the success path leaves
     * completion to the ResultCallback attached to the delegate's pending result.
     */
    private final void delegateConstraintTrackingWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        // The delegate's class name comes from the worker's own input data under the
        // ConstraintTrackingWorker argument key.
        String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // An absent or empty name cannot be instantiated, so the work fails at once instead of
        // reaching the factory.
        if (TextUtils.isEmpty(className)) {
            Logger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.");
            worker.i.i(new WorkFailure());
            return;
        }
        // The factory result is stored in j before the null check. A later call to startWork uses
        // j, so this assignment must happen first.
        if ((worker.j = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.f)) == null) {
            Logger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.");
            worker.i.i(new WorkFailure());
            return;
        }
        // The WorkSpec is looked up by the worker's id string. If no row exists, there are no
        // constraints to track, and the work fails.
        WorkSpec workSpec = WorkManagerImpl.getInstance(worker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(worker.getId().toString());
        if (workSpec == null) {
            worker.i.i(new WorkFailure());
            return;
        }
        WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
        // The tracker is given exactly this one spec, so the met check below concerns only this
        // worker's id.
        workConstraintsTracker.replace(Collections.singletonList(workSpec));
        if (workConstraintsTracker.areAllConstraintsMet(worker.getId().toString())) {
            Logger.get().debug(ConstraintTrackingWorker.k, StringUtil.concat("Constraints met for delegate ", className));
            try {
                // The listener is registered on the background executor. The delegate's eventual
                // result is then forwarded through ResultCallback, and this method returns without
                // completing the worker itself.
                PendingResult pendingResult = worker.j.startWork();
                pendingResult.addListener(new ResultCallback(worker, pendingResult, 21, false), worker.getBackgroundExecutor());
                return;
            }
            catch (Throwable throwable) {
                Logger.get().debug(ConstraintTrackingWorker.k, StringUtil.concat("Delegated worker ", className, " threw exception in startWork."), throwable);
                // The decision is made under lock g. Flag h, read inside that lock, chooses a
                // retry over a failure after startWork has thrown.
                synchronized (worker.g) {
                    if (worker.h) {
                        Logger.get().debug(ConstraintTrackingWorker.k, "Constraints were unmet, Retrying.");
                        worker.i.i(new WorkRetry());
                        return;
                    }
                    worker.i.i(new WorkFailure());
                    return;
                }
            }
        }
        // Reached only when the constraints were not all met. The work is then asked to retry
        // rather than fail.
        Logger.get().debug(ConstraintTrackingWorker.k, StringUtil.concat("Constraints not met for delegate ", className, ". Requesting retry."));
        worker.i.i(new WorkRetry());
    }

    /**
     * Runs as type 27. Content is requested only when the fetcher is enabled, has nothing loaded
     * or nothing fresh, and the Boolean from u8.b.s() is true. All three must hold.
     */
    private final void fetchContent() {
        ContentFetcher fetcher = (ContentFetcher) this.target;
        if (fetcher.enabled && (!fetcher.isLoaded() || !fetcher.isFresh()) && ((Boolean) u8.b.s()).booleanValue()) {
            synchronized (fetcher.lock) {
                // With no main Looper, nothing is started, yet the method still returns normally.
                if (Looper.getMainLooper() != null) {
                    // The loader is created lazily, once, under the fetcher's lock. Repeated runs
                    // reuse it and call b() again on the same instance.
                    if (fetcher.loader == null) {
                        fetcher.loader = new q6();
                    }
                    fetcher.loader.b();
                    AdLog.info("start fetching content...");
                }
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Every case returns, so no case falls through into the next.
        switch (this.type) {
            case 0: {
                NotificationManager notificationManager = (NotificationManager) this.target;
                // Cancels only the notification with id 1 posted through this NotificationManager.
                notificationManager.cancel(1);
                return;
            }
            case 1: {
                AdError error = new AdError(4, "Web view timed out.");
                // getAndSet(null) takes the pending callback and clears the slot in one call. A
                // second run finds null, so this path reports the timeout failure at most once.
                FormCallback callback = (FormCallback) ((FormLoader) this.target).pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(error.toError());
                }
                return;
            }
            case 2: {
                PairHolder pair = (PairHolder) this.target;
                AcyMain activity = (AcyMain) pair.first;
                GeneralAdapter adapter = (GeneralAdapter) pair.second;
                Refresher refresher = new Refresher(adapter);
                // When the state check is already met, the adapter is refreshed directly and no
                // form is loaded.
                if (((StateCheck) ((Provider) ConsentComponent.from(activity).stateCheckProvider).get()).isMet()) {
                    refresher.refresh();
                } else {
                    FormManager formManager = (FormManager) ((Provider) ConsentComponent.from(activity).formManagerProvider).get();
                    // Both listeners and the form lookup must be built on the main thread, and
                    // checkMainThread guards that here and again before the form is read.
                    ThreadGuard.checkMainThread();
                    FormLoadedListener loadedListener = new FormLoadedListener(activity, refresher, 4, false);
                    CallbackBridge errorListener = new CallbackBridge(3, refresher);
                    ThreadGuard.checkMainThread();
                    FormData formData = (FormData) formManager.availableForm.get();
                    // With no form available, the failure goes straight to errorListener, built
                    // around the same refresher, and no loader is created.
                    if (formData == null) {
                        errorListener.onFailure(new AdError(3, "No available form can be built.").toError());
                    } else {
                        FormFactory formFactory = (FormFactory) formManager.formFactoryProvider.get();
                        ConsentComponent component = formFactory.component;
                        ValueSupplier contextSupplier = (ValueSupplier) component.contextSupplier;
                        Provider supplierProvider = Provider.of(new SupplierFactory(4, contextSupplier));
                        ValueSupplier formSupplier = new ValueSupplier(3, formData);
                        // The bridge starts unbound and is handed to the first FormAssembler
                        // before the loader provider exists.
                        CallbackBridge loaderBridge = new CallbackBridge(4, false);
                        ValueSupplier sharedSupplier = (ValueSupplier) component.contextSupplier;
                        Provider clientProvider = (Provider) component.clientProvider;
                        ConsentSettings settings = (ConsentSettings) component.settings;
                        Provider handlerProvider = (Provider) component.handlerProvider;
                        FormAssembler assembler = new FormAssembler(sharedSupplier, supplierProvider, clientProvider, settings, loaderBridge, handlerProvider, 3);
                        GeneralAdapter assemblerAdapter = new GeneralAdapter(supplierProvider, assembler, 4, false);
                        Provider executorProvider = (Provider) component.executorProvider;
                        // This provider depends on assemblerAdapter, which wraps the assembler
                        // that already holds loaderBridge. Binding the bridge to this provider
                        // below closes that loop after both sides are built.
                        Provider loaderProvider = Provider.of(new FormAssembler(sharedSupplier, executorProvider, supplierProvider, handlerProvider, formSupplier, assemblerAdapter, 2));
                        // The bridge may only be bound once
                        if (loaderBridge.delegate != null) {
                            throw new IllegalStateException();
                        }
                        loaderBridge.delegate = loaderProvider;
                        ((FormLoader) loaderBridge.get()).load(loadedListener, errorListener);
                    }
                }
                return;
            }
            case 3: {
                // Runs as type 3 on a ReportTimerTask and works through the scheduler it belongs
                // to.
                RatePromptScheduler scheduler = ((ReportTimerTask) this.target).owner;
                // The remaining time is reset before the dialog appears. The dialog is not cancelable,
                // and both of its buttons are given this runner.
                scheduler.remaining = 0L;
                MessageDialog.show(scheduler.activity.getString(R.string.rate_title), scheduler.activity.getString(R.string.rate_message),
                        scheduler.activity.getString(R.string.dialog_ok), scheduler.activity.getString(R.string.menu_cancel))
                        .setCustomView(new DialogBinder(R.layout.layout_rate_custom, 0)).setOkButton(new DialogClickHandler(1, this))
                        .setCancelButton(new DialogClickHandler(0, this)).setCancelable(false);
                return;
            }
            case 4: {
                // Runs as type 4 on a BackgroundTask whose owner is the history screen.
                AcyHistory history = (AcyHistory) ((BackgroundTask) this.target).owner;
                // The reloaded list replaces visibleItems. The header takes the first item's time
                // and title, and the title view is written only when the title changed.
                if ((history.visibleItems = AcyHistory.buildHistoryList(history)).size() > 0) {
                    HistoryHeader header = history.header;
                    long time = ((HistoryItem) history.visibleItems.get(0)).time;
                    String title = ((HistoryItem) history.visibleItems.get(0)).title;
                    header.timestamp = time;
                    if (!TextUtils.equals((String) header.title, title)) {
                        header.title = title;
                        ((TextView) header.titleView).setText(title);
                    }
                }
                // An empty reload hides the header view (GONE) and shows the empty view (VISIBLE).
                if (history.visibleItems.size() == 0) {
                    ((FrameLayout) history.header.view).setVisibility(8);
                    history.emptyView.setVisibility(0);
                }
                // The adapter is notified on every run, whether the list is empty or not.
                history.adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                AcyLivePlayer livePlayer = (AcyLivePlayer) this.target;
                HlsDownloadTask downloadTask = livePlayer.downloadTask;
                // With no download task, nothing is reposted, so the polling loop ends.
                if (downloadTask != null) {
                    // Polls every 200 ms until the recording holds two recent segments, then opens
                    // its live playlist.
                    if (downloadTask.hasRecentSegments()) {
                        livePlayer.playerView.openUri(downloadTask.getPlaylistUrl());
                    } else {
                        livePlayer.handler.postDelayed(livePlayer.pollTask, 200L);
                    }
                }
                return;
            }
            case 6: {
                BaseActivity baseActivity = (AcyLivePlayer) ((AcyPlayerCallback) this.target).activity;
                // Orientation 10 is ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, set on the
                // activity's self reference.
                baseActivity.self.setRequestedOrientation(10);
                return;
            }
            case 7: {
                BillingActivity billingActivity = (BillingActivity) this.target;
                // The pending timeout task is removed before the dialog is dismissed, so it cannot
                // fire later against the closed dialog.
                billingActivity.handler.removeCallbacks(billingActivity.timeoutTask);
                billingActivity.loadingDialog.dismiss();
                return;
            }
            case 8: {
                DownloadFragment downloadFragment = (DownloadFragment) this.target;
                // Another pending copy of this reload is dropped so it does not run again.
                downloadFragment.handler.removeCallbacks(this);
                DownloadFragment.reload();
                return;
            }
            case 9: {
                DownloadListFragment mediaListFragment = (DownloadListFragment) ((MediaScanner) this.target).listener;
                // The list is refreshed only while the fragment has both its container and its
                // adapter.
                if (mediaListFragment.container != null && mediaListFragment.adapter != null) {
                    mediaListFragment.items.size();
                    mediaListFragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 10: {
                SearchFragment searchFragment = (SearchFragment) ((ActionRunner) this.target).target;
                // Runs as type 10 and is built only by type 11, so target is the type-11 runner
                // and its own target is the SearchFragment. The default list is shown only while
                // the fragment is visible and the input is empty.
                if (!searchFragment.isHidden() && searchFragment.input.getText().length() == 0) {
                    // Items are replaced by the result of running a SearchQuery with an empty
                    // string through the shared MultiHolder instance.
                    searchFragment.items = (ArrayList) MultiHolder.getInstance().execute(new SearchQuery("", 5));
                    searchFragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 11: {
                // The init_search_db flag is written as true before the UI refresh is queued.
                com.bumptech.glide.c_2.b.edit().putBoolean("init_search_db", true).apply();
                BaseFragment fragment = (SearchFragment) this.target;
                // Passing this runner as the target lets the type-10 branch reach the fragment
                // through two target lookups on the UI thread.
                fragment.activity.runOnUiThread(new ActionRunner(10, this));
                return;
            }
            case 12: {
                ViewPager viewPager = (ViewPager) this.target;
                // State 0 is ViewPager's idle scroll state, set before p() is called.
                viewPager.setScrollState(0);
                viewPager.p();
                return;
            }
            case 13: {
                // The completion listener is called while the registration's lock is held, so it
                // runs under that lock.
                synchronized (((ListenerRegistration) this.target).lock) {
                    ((CompletionListener) ((ListenerRegistration) this.target).holder.listener).onComplete();
                    return;
                }
            }
            case 14: {
                ((ContentPanel) ((BackgroundTask) this.target).owner).refresh();
                return;
            }
            case 15: {
                Worker worker = (Worker) this.target;
                try {
                    // A result from doWork goes to f.i, and any Throwable, errors included, goes
                    // to f.j. Nothing escapes run.
                    WorkResult result = worker.doWork();
                    worker.f.i(result);
                }
                catch (Throwable throwable) {
                    worker.f.j(throwable);
                }
                return;
            }
            case 16: {
                SettleTracker settleTracker = (SettleTracker) this.target;
                // The flag is cleared first, so a call to scheduleSettle from this run can
                // schedule again.
                settleTracker.pending = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = behavior.M;
                // While the drag helper still reports settling, the same target state is scheduled
                // again. Only after settling ends is behavior.L compared with 2 and D called.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.scheduleSettle(settleTracker.targetState);
                } else if (behavior.L == 2) {
                    behavior.D(settleTracker.targetState);
                }
                return;
            }
            case 17: {
                AutoScroller autoScroller = (AutoScroller) this.target;
                ScrollableView scrollTarget = autoScroller.target;
                ScrollRamp ramp = autoScroller.scroller;
                // When animating is false, the branch does nothing and does not repost, which ends
                // the frame loop.
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        // A stopTime of -1 means no stop time, so the elapsed-time stop test below
                        // cannot pass until a stop time above 0 is set.
                        ramp.stopTime = -1L;
                        ramp.deltaTime = startTime;
                        ramp.stopValue = 0.5F;
                    }
                    // Animation ends once the current time passes stopTime plus effectiveRampDown,
                    // or when shouldAnimate returns false.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.effectiveRampDown
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        // A synthetic ACTION_CANCEL is sent once to the scroll target, so a touch
                        // in progress there is abandoned before programmatic scrolling starts.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            scrollTarget.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // deltaTime is 0 only if no start time was recorded, and then no elapsed
                        // time can be measured.
                        if (ramp.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.getValueAt(currentTime);
                        // Elapsed time is measured from the previous frame, and deltaTime is moved
                        // to now so the next frame measures only its own interval.
                        long elapsed = currentTime - ramp.deltaTime;
                        ramp.deltaTime = currentTime;
                        // Interpolate the ramp value with 4v - 4v^2 before scaling by the velocity
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
                        // With value 0.5, 4v - 4v² is 1.0. For 16 ms elapsed and targetVelocity 2,
                        // delta is 16 × 1.0 × 2 = 32. The int cast truncates toward zero, so a
                        // product below 1 scrolls nothing.
                        autoScroller.listView.scrollListBy(delta);
                        // Reposting on the next animation frame keeps the loop going until one of
                        // the stop conditions clears animating.
                        scrollTarget.postOnAnimation(this);
                    }
                }
                return;
            }
            case 18: {
                AdListener adListener = ((AdHolder) this.target).loader.listener;
                if (adListener != null) {
                    try {
                        // A RemoteException from the listener is logged and swallowed, so run
                        // still returns normally. Types 19 and 20 do the same.
                        adListener.onAdFailedToLoad(1);
                    }
                    catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                return;
            }
            case 19: {
                AdListener adListener = ((AdListenerHolder) this.target).listener;
                if (adListener != null) {
                    try {
                        adListener.onAdFailedToLoad(1);
                    }
                    catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                return;
            }
            case 20: {
                qa completeCallback = ((CompleteHolder) this.target).callback;
                if (completeCallback != null) {
                    try {
                        // The completion callback receives an empty list.
                        completeCallback.z1(Collections.emptyList());
                    }
                    catch (RemoteException remoteException) {
                        AdLog.warn("Could not notify onComplete event.", remoteException);
                    }
                }
                return;
            }
            case 21: {
                fd remoteListener = (fd) this.target;
                // The null check covers a runner built with no target. Without it the call would
                // throw before the try.
                if (remoteListener != null) {
                    try {
                        remoteListener.z(1);
                    }
                    catch (RemoteException remoteException) {
                        AdLog.error("#007 Could not call remote method.", remoteException);
                    }
                }
                return;
            }
            case 22: {
                // See delegateConstraintTrackingWork for how the worker is completed on each path.
                this.delegateConstraintTrackingWork();
                return;
            }
            case 23: {
                AdOverlay adOverlay = (AdOverlay) this.target;
                // The activity is finished only when shouldFinish is set. Otherwise the run does
                // nothing.
                if (adOverlay.shouldFinish) {
                    adOverlay.activity.finish();
                }
                return;
            }
            case 24: {
                ((OverlayController) this.target).close();
                return;
            }
            case 25: {
                ((DragHelper) this.target).setDragState(0);
                return;
            }
            case 26: {
                TaskHandle taskHandle = (TaskHandle) this.target;
                taskHandle.execute();
                return;
            }
            case 27: {
                this.fetchContent();
                return;
            }
            case 28: {
                BillingConnection connection = (BillingConnection) this.target;
                BillingClientCore client = connection.client;
                // The connection state is changed before onResult runs, so code inside onResult
                // reads the updated state.
                client.setConnectionState(0);
                BillingResultInfo result = BillingResults.SERVICE_TIMEOUT;
                client.logResult(24, result);
                // The timeout result is logged with code 24 and then delivered to the connection.
                connection.onResult(result);
                return;
            }
            default: {
                // Handles every type outside 0 to 28. It peeks a closed drawer by sliding it
                // edgeSize pixels into view from its edge.
                DrawerDragCallback dragCallback = (DrawerDragCallback) this.target;
                DrawerLayout drawerLayout = dragCallback.drawerLayout;
                int edgeSize = dragCallback.dragHelper.edgeSize;
                int gravity = dragCallback.gravity;
                // Gravity 3 is Gravity.LEFT. Any other gravity value is treated as the right edge,
                // 5, so a gravity that is neither 3 nor 5 still uses the right-edge path.
                boolean leftEdge = gravity == 3;
                View drawer;
                int peekLeft;
                if (leftEdge) {
                    drawer = drawerLayout.d(3);
                    // Left example: drawer width 300 and edgeSize 20 give peekLeft -280. A drawer
                    // whose left is at -300 satisfies -300 < -280 and is slid to -280. If no left
                    // drawer exists, peekLeft is 20, but the null drawer stops the branch.
                    peekLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.d(5);
                    // Right example: layout width 1080 and edgeSize 20 give peekLeft 1060. A
                    // drawer whose left is at 1080 satisfies 1080 > 1060 and is slid to 1060.
                    peekLeft = drawerLayout.getWidth() - edgeSize;
                }
                // A peek happens only for a drawer not yet showing the full edge, and only when
                // drawerLayout.f(drawer) returns 0.
                if (drawer != null && (leftEdge && drawer.getLeft() < peekLeft || !leftEdge && drawer.getLeft() > peekLeft)
                        && drawerLayout.f(drawer) == 0) {
                    DrawerParams layoutParams = (DrawerParams) drawer.getLayoutParams();
                    dragCallback.dragHelper.smoothSlideViewTo(drawer, peekLeft, drawer.getTop());
                    // The drawer is marked as peeking after its slide begins, and the layout is
                    // invalidated so the slide is drawn.
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite edge, if present, is passed to drawerLayout.b.
                    View otherDrawer = drawerLayout.d(gravity != 3 ? 3 : 5);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // Flag r is set after the cancel is dispatched, so a later run with r still
                    // true sends no second cancel.
                    if (!drawerLayout.r) {
                        // Cancel any touch in progress on the children
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.r = true;
                    }
                }
                return;
            }
        }
    }
}
