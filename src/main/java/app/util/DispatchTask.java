/*
 * Runs one of many small deferred actions chosen by kind, casting the single payload to the type
 * that action expects, so the same Runnable can be posted for unrelated jobs. Kind 0 recreates an
 * activity with version-specific handling. Kind 9 loads emoji font metadata and reports to a
 * listener. Kind 16 applies a server settings response and may announce an app update, and kind 17
 * reports a failed history request. The rest forward to a single UI or library call, and any kind
 * outside 0 to 17 sets mode 2.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;

import app.sniff.DownloadFragment;
import app.ads.FocusHolder;
import app.browse.holder.CommandBus;
import app.browse.holder.DialogClickHandler;
import app.context.AppContextHolder;
import app.core.MultiHolder;
import app.core.ResultCallback;
import app.dispatch.RequestDispatcher;
import app.downloadengine.DownloadExecutor;
import app.history.HistoryStore;
import app.mode.ModeController;
import app.queue.QueueTask;
import app.request.PendingRequest;
import app.webview.compat.DelegatingAdapter;

import com.google.android.gms.internal.ads.wd;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import eddy.base.common.CLApp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run; payload must match the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object payload;


    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The receiver is not stored; kind 16 needs only the raw response bytes.
     */
    public DispatchTask(byte[] payload, HistoryStore receiver) {
        this.kind = 16;
        this.payload = payload;
    }

    /**
     * Kind 17 keeps the exception as payload; the receiver argument is not stored.
     */
    public DispatchTask(HistoryStore receiver, IOException exception) {
        this.kind = 17;
        this.payload = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity act = (Activity) this.payload;
                // A finishing activity is left alone, so nothing is recreated.
                if (!act.isFinishing()) {
                    RecreateCallback callback;
                    int sdkVersion = Build.VERSION.SDK_INT;
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;

                    boolean customRecreate;

                    // API 28 and above skip the reflective path entirely.
                    if (sdkVersion >= 28) {
                        act.recreate();
                        return;
                    }

                    // On API 26 and 27 the reflective relaunch needs relaunchMethod; if it was not
                    // resolved, plain recreate is the fallback.
                    if ((sdkVersion == 26 || sdkVersion == 27) && relaunchMethod == null) {
                        act.recreate();
                        return;
                    }

                    Field tokenField = RecreateHelper.tokenField;
                    // The reflective path is tried only when at least one of these fields was
                    // resolved; otherwise control drops to the plain recreate after the try.
                    if (RecreateHelper.fallbackField != null || RecreateHelper.primaryField != null) {
                        try {
                            // A null token or a null thread object also ends at the plain recreate
                            // below.
                            Object token = tokenField.get(act);

                            if (token != null) {
                                Object binder = RecreateHelper.threadField.get(act);
                                if (binder != null) {

                                    Application app = act.getApplication();
                                    callback = new RecreateCallback(act);
                                    // The callback is registered on the application before the
                                    // relaunch is triggered, and the token is then posted to it
                                    // through the main handler.
                                    app.registerActivityLifecycleCallbacks(callback);

                                    mainHandler.post(new ResultCallback(callback, 2, token));

                                    customRecreate = sdkVersion == 26 || sdkVersion == 27;
                                    try {
                                        // API 26/27 relaunch the activity through reflection
                                        if (customRecreate) {
                                            // The argument array must match relaunchMethod's nine
                                            // parameters in count and order; only the token is
                                            // taken from the activity.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            args[4] = Boolean.FALSE;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = Boolean.FALSE;
                                            args[8] = Boolean.FALSE;
                                            relaunchMethod.invoke(binder, args);
                                        } else {
                                            // Below API 26 the activity is recreated normally, but
                                            // the finally block still posts the cleanup step.
                                            act.recreate();
                                            return;
                                        }
                                        return;
                                    } finally {
                                        // Runs on every exit from the inner try, including both
                                        // returns and a throwing invoke, so the kind 3
                                        // ResultCallback with the application and callback is
                                        // always posted once the callback is registered.
                                        mainHandler.post(new ResultCallback(app, 3, callback));

                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Reached when reflection is unavailable or anything above threw; a failed
                    // invoke therefore posts the cleanup and then falls back to plain recreate.
                    act.recreate();
                }
                return;
            case 1: {
                DialogClickHandler handler = (DialogClickHandler) this.payload;
                MultiHolder multiHolder = (MultiHolder) handler.arg;
                ((DownloadFragment) ((DelegatingAdapter) multiHolder.payload).target).scheduleDismiss();
                break;
            }
            case 2: {
                FocusHolder holder = (FocusHolder) this.payload;
                holder.focusView.requestFocus();
                break;
            }

            case 3: {
                PendingRequest request = (PendingRequest) this.payload;
                // The request is wrapped in a kind 4 QueueTask and handed to its own executor
                // rather than run here.
                QueueTask task = new QueueTask(4, request);

                ((RequestDispatcher) request.executor).dispatch(task);
                break;
            }
            case 4: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.payload;
                layoutManager.o0();
                break;
            }
            case 5: {
                View view = (View) this.payload;

                InputMethodManager inputManager = F.b_2.b(view.getContext(), InputMethodManager.class);
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline to show it.
                inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 6: {
                ComponentActivity activity = (ComponentActivity) this.payload;
                // invalidateMenu makes the activity rebuild its options menu.
                activity.invalidateMenu();
                break;
            }
            case 7: {
                androidx.activity.l_2 target = (androidx.activity.l_2) this.payload;
                Runnable task = target.b;
                // The stored runnable runs at most once: it is cleared after running, so a repeat
                // dispatch finds null and does nothing.
                if (task != null) {
                    task.run();
                    target.b = null;
                }
                break;
            }
            case 8: {
                androidx.activity.m_2 target = (androidx.activity.m_2) this.payload;
                androidx.activity.m_2.a(target);
                break;
            }
            case 9: {
                androidx.emoji2.text.o loader = (androidx.emoji2.text.o) this.payload;
                synchronized (loader.d) {
                    // With no listener set, the load is abandoned before any font work.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    M.j_2 fontData = loader.d();
                    int resultCode = fontData.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code, 2 included, is thrown here and reported to the
                    // listener by the catch below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    wd metaData;
                    try {
                        // The two trace sections nest and each finally ends one, so the sections
                        // stay balanced even when opening the font file fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = H.g.a.r(loader.a, new M.j_2[]{fontData}, 0);
                        MappedByteBuffer buffer = DownloadExecutor.openFontBuffer(loader.a, fontData.a);
                        // Both the typeface and the mapped font buffer are needed to build the
                        // metadata.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metaData = new wd(typeface, DownloadExecutor.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The listener is read under loader.d's lock, as in the earlier check; a
                    // listener cleared meanwhile receives nothing.
                    synchronized (loader.d) {
                        w4.b_2 listener = loader.h;
                        if (listener != null) {
                            listener.H(metaData);
                        }
                    }
                    // Success and failure both finish by calling loader.a().
                    loader.a();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        w4.b_2 listener = loader.h;
                        if (listener != null) {
                            listener.G(error);
                        }
                    }
                    loader.a();
                }
                break;
            }
            case 10: {
                androidx.lifecycle.G_2 owner = (androidx.lifecycle.G_2) this.payload;
                androidx.lifecycle.v_2 registry = owner.f;
                // ON_PAUSE is sent only when field b is zero; ON_STOP follows only when field a is
                // zero and flag c is set, from this run or an earlier one.
                if (owner.b == 0) {
                    owner.c = true;
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }

                if (owner.a == 0 && owner.c) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP);
                    owner.d = true;
                }
                break;
            }
            case 11: {
                M2.d_2 tracker = (M2.d_2) this.payload;
                // Field c is cleared first; if the drag helper's g() is true, tracker.a is called
                // again with the same value b, otherwise behavior.s gets b when the behavior's
                // field h equals 2.
                tracker.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                X.d_2 dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.b);
                } else if (behavior.h == 2) {
                    behavior.s(tracker.b);
                }
                break;
            }
            case 12: {
                com.google.android.material.timepicker.e_2 target = (com.google.android.material.timepicker.e_2) this.payload;
                target.m();
                break;
            }
            case 13: {
                e3.d_2 delegate = (e3.d_2) this.payload;
                delegate.t(true);
                break;
            }
            case 14: {
                e3.j_2 delegate = (e3.j_2) this.payload;
                // The popup's current visibility is both passed to t and stored in m.
                boolean isPopShowing = delegate.h.isPopupShowing();
                delegate.t(isPopShowing);
                delegate.m = isPopShowing;
                break;
            }
            case 15: {
                TextInputLayout inputLayout = (TextInputLayout) this.payload;
                // Requests a new layout pass for the layout's field d.
                inputLayout.d.requestLayout();
                break;
            }
            case 16: {

                byte[] responseBody = (byte[]) this.payload;

                String result = new String(responseBody, StandardCharsets.UTF_8);
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    String dataString = json.optString("data");
                    JSONObject dataObj = json.optJSONObject("data");
                    if (dataObj == null) {
                        JSONArray arrData = json.optJSONArray("data");
                    }
                } catch (JSONException e) {
                }


                // pendingConfig is cleared before the settings are read, so it stays cleared even
                // if parsing fails.
                DownloadExecutor.pendingConfig = false;

                try {

                    JSONObject data = new JSONObject(result);
                    // The download switch is kept in DownloadExecutor, mirrored into c_2.g and
                    // saved under enable_download.
                    DownloadExecutor.SETTING_ENABLE_FEATURE = DownloadExecutor.parseSwitch(data.optString("download_switch"));
                    com.bumptech.glide.c_2.g = DownloadExecutor.SETTING_ENABLE_FEATURE;
                    com.bumptech.glide.c_2.b.edit().putBoolean("enable_download", com.bumptech.glide.c_2.g).apply();

                    DownloadExecutor.latestUrl = DownloadExecutor.normalize(data.optString("app_update_url"));
                    String updateVersion = DownloadExecutor.normalize(data.optString("app_update_version"));
                    // A non-numeric version makes parseInt throw; the outer catch then skips every
                    // setting after this one.
                    if (updateVersion != null) {
                        DownloadExecutor.appUpdateVersion = Integer.parseInt(updateVersion);
                    }

                    try {
                        // A value such as 101,102 yields the array {101, 102}; any entry that
                        // fails to parse nulls the whole list, and an empty value keeps the
                        // previous array.
                        String forceVersions = DownloadExecutor.normalize(data.optString("force_update_version"));
                        if (forceVersions != null && forceVersions.length() > 0) {
                            String[] versions = forceVersions.split(",");
                            DownloadExecutor.forceUpdateVersions = new int[versions.length];
                            for (int i = 0; i < versions.length; i++) {
                                DownloadExecutor.forceUpdateVersions[i] = Integer.parseInt(versions[i]);
                            }
                        }
                    } catch (Exception e2) {
                        DownloadExecutor.forceUpdateVersions = null;
                    }

                    int currentVersion;
                    Context context = CLApp.GetContext();
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
                        // If the package lookup fails, currentVersion is 0, so any positive server
                        // version counts as newer.
                        currentVersion = info.versionCode;
                    } catch (Exception e3) {
                        currentVersion = 0;
                    }
                    // An update is offered only with a non-empty URL and a server version above
                    // the installed one. With installed 100, server 105 and force list {100, 103},
                    // the forced command is sent; with list {99} the normal one is sent.
                    if (TextUtils.isEmpty(DownloadExecutor.latestUrl) || DownloadExecutor.appUpdateVersion <=
                            currentVersion) {
                    } else {
                        // a listed version gets the forced update, any other the normal one
                        boolean forced = false;
                        if (DownloadExecutor.forceUpdateVersions != null &&
                                DownloadExecutor.forceUpdateVersions.length > 0) {
                            for (int i = 0; i < DownloadExecutor
                                    .forceUpdateVersions.length; i++) {
                                if (currentVersion == DownloadExecutor.forceUpdateVersions[i]) {
                                    CommandBus.sendCommand(CLApp.GetContext(), "cmd_bus_force_update_app",
                                            null);
                                    forced = true;
                                    break;
                                }
                            }
                        }
                        if (!forced) {

                            CommandBus.sendCommand(CLApp.GetContext(), "cmd_bus_update_app", null);
                        }

                    }

                    // Each optional setting below is written only when its key is present and
                    // non-empty, so absent keys keep previously stored values.
                    if (!data.optString("open_ad").isEmpty()) {
                        boolean openAdsSwitch = DownloadExecutor.parseSwitch(data.optString("open_ad"));
                        SharedPreferences sharedPreferences = com.bumptech.glide.c_2.b;
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("open_id", openAdsSwitch); editor.apply();
                        }
                    }
                    if (!data.optString("app_run_time").isEmpty()) {
                        // parseInteger's value is narrowed with intValue and then widened to the
                        // long that is stored.
                        long runTimes = DownloadExecutor.parseInteger(data.optString("app_run_time")).intValue();
                        com.bumptech.glide.c_2.b.edit().putLong("server_config_run_times", runTimes).apply();
                    }
                    if (!data.optString("open_banner_ad").isEmpty()) {
                        boolean openBannerAd = DownloadExecutor.parseSwitch(data.optString("open_banner_ad"));
                        com.bumptech.glide.c_2.b.edit().putBoolean("open_banner_ad", openBannerAd).apply();
                    }
                    if (!data.optString("download_live_count").isEmpty()) {
                        int liveCount = DownloadExecutor.parseInteger(data.optString("download_live_count"));
                        com.bumptech.glide.c_2.b.edit().putInt("download_live_count", liveCount).apply();
                    }
                } catch (Exception e4) {
                }
                break;


            }
            case 17: {
                IOException exception = (IOException) this.payload;
                // Without a context or connectivity manager the transport check is skipped, and
                // the failure is reported below.
                Context context = AppContextHolder.context;
                if (context != null) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
                    if (manager != null) {
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                        // Both branches end in notifyFailure, so this check does not change which
                        // callback runs.
                        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                            exception.toString();
                            HistoryStore.notifyFailure();
                            return;
                        }
                    }
                }
                HistoryStore.notifyFailure();
                break;

            }
            default: {
                // Any kind not matched above, negative ones included, lands here.
                ModeController.setMode(2);
                break;
            }

        }

    }

}
