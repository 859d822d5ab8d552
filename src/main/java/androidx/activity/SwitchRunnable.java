/*
 * Runs one of many small jobs against a single target object, with an integer case code choosing
 * the job, so one Runnable type can be posted to handlers, executors or views. Most cases are a
 * few lines: they close an activity while tolerating two framework exceptions, rebuild a panel
 * menu, advance a spinner, fade a progress bar, expire a stored app set ID, or hide player
 * controls. Three cases hand off to private methods. runLiveRecording drives an HLS live recording
 * through repeated playlist fetches, key and init-section downloads and a local server,
 * runQueuedTasks drains a task queue on the current thread, and refreshInvalidation reads a Room
 * modification-log table. The Activity constructor and the onResume, onConfigurationChanged,
 * barChanged and onDestroy methods reuse the same target field for an immersion bar wrapper, and
 * onDestroy clears it so later calls do nothing.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.A_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anim.ProgressAnimator;
import api.BaseClient;
import appbar.MenuCallbackHolder;
import app.handlers.AppSetIdClient;
import app.call.HttpCall;
import app.downloadengine.DownloadConfig;
import cleanup.ReferenceCleaner;
import collection.ObserverIterator;
import collection.ObserverMap;
import common.ConnectionHolder;
import common.DatabaseFileUtil;
import common.M3u8Playlist;
import common.SignInService;
import app.script.ScriptBuilder;
import drawable.ProgressDrawable;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadEventListener;
import app.downloadengine.EncryptionKey;
import app.downloadengine.HlsDownloadTask;
import app.downloadengine.SegmentInfo;
import app.request.HttpRequest;
import menu.MenuBuilder;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.net.HttpClients;
import app.player.GestureControlView;
import query.SQLiteStatementHelper;
import query.SimpleSQLiteQuery;
import ref.ResourceReference;
import app.download.DownloadCenter;
import result.ConnectionMessage;
import room.InvalidationObserver;
import room.InvalidationRegistry;
import room.InvalidationTracker;
import server.LocalServer;
import sqlite.SupportSQLiteDatabase;
import app.download2.DownloadDbHelper;
import tasks.Task;
import tasks.TaskKey;
import tasks.TaskQueue;
import app.util.FileUtils;
import video.download.tube.player.browse.blion.widget.KProgressHUD;
import widget.ScrollableView;

import com.google.android.gms.internal.ads.fG;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.OSUtils;
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.au;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The case run is chosen by the type code kind. Field target holds the object that case works on
 * and must be the type the case casts to, or run fails with ClassCastException.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 23 reaches the default branch, which
     * requires a GestureControlView target.
     */
    public final int kind;
    /**
     * Not final: the constructors assign it and onDestroy sets it back to null, and every branch
     * and helper reads it afresh instead of caching it.
     */
    public Object target;

    /**
     * Stores both values unchecked, so a target whose type does not match the kind only fails when
     * run executes.
     */
    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Only two failures are swallowed, and only on an exact message match: the
                // IllegalStateException about acting after onSaveInstanceState, and the
                // NullPointerException raised when the fragment host callback is null. Any other
                // exception, or either type with a different message, is rethrown.
                try {
                    ComponentActivity.access$001((ComponentActivity)target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(
                            e.getMessage(),
                            "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(
                            e2.getMessage(),
                            "Attempt to invoke virtual method "
                                    + "'android.os.Handler android.app."
                                    + "FragmentHostCallback.getHandler()'"
                                    + " on a null object reference")) {
                        throw e2;
                    }
                }
                break;
            case 1: {
                Object obj;
                // The pending value is read and f is reset to A_2.k inside one critical section on
                // field a, so no other holder of that lock can see the old value after it has been
                // taken. f(obj) is then called outside the lock with the value taken.
                synchronized (((A_2)target).a) {
                    obj = ((A_2)target).f;
                    ((A_2)target).f = A_2.k;
                }

                ((A_2)target).f(obj);
                break;
            }
            case 2: {
                com.bumptech.glide.m_2 glideRequest = (com.bumptech.glide.m_2)target;
                glideRequest.c.c(glideRequest);
                break;
            }
            case 3: {
                com.gyf.immersionbar.e_2 immersionBar = (com.gyf.immersionbar.e_2)target;
                // The null check matters because the Activity constructor leaves target null for
                // an invalid activity and onDestroy nulls it.
                if (immersionBar != null) {
                    Activity activity = immersionBar.a;
                    if (activity != null) {
                        new com.gyf.immersionbar.a_2(activity);
                        throw null;
                    }
                }
                break;
            }
            case 4:
                ag.c((List)target);
                break;
            case 5:
                au.a((au)target);
                break;
            case 6: {
                ReferenceCleaner cleaner = (ReferenceCleaner)target;
                // It blocks on the reference queue and cleans each reference as it arrives, until
                // the thread is interrupted: the flag is then restored and the cleaner ends (with
                // the flag set, every later remove would throw at once).
                while (true) {
                    try {
                        while (true) {
                            // remove() waits without a timeout, so this thread sleeps until a
                            // reference is queued. Each queued reference is cast to
                            // ResourceReference before cleanUp receives it.
                            cleaner.cleanUp((ResourceReference) cleaner.referenceQueue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            // The icon view reached through c.g is clicked programmatically.
            // jumpDrawablesToCurrentState then snaps its drawables to their final state, so the
            // synthetic press shows no transition animation.
            case 7:
                ((TextInputLayout)target).c.g.performClick();
                ((TextInputLayout)target).c.g.jumpDrawablesToCurrentState();
                break;
            case 8: {
                MenuCallbackHolder appActivity = (MenuCallbackHolder)target;
                Window.Callback callback = appActivity.windowCallback;
                Menu menu = appActivity.getMenu();
                // Only a MenuBuilder supports pausing change dispatch; for any other Menu type the
                // refill runs with dispatch left as it is.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    // Clearing first keeps items from an earlier pass from being added twice.
                    // While dispatch is paused, listeners see one change after the finally block
                    // instead of one per item.
                    menu.clear();
                    // Panel id 0 goes to both callbacks, and onPreparePanel is asked only if
                    // onCreatePanelMenu returned true. If either returns false, the menu is left
                    // empty rather than half built.
                    if (!callback.onCreatePanelMenu(0, menu) ||
                            !callback.onPreparePanel(0, null, menu)) {
                        // Ditch anything that got added
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                break;
            }
            case 9:
                ((ProgressDrawable)target).animate(true);
                ((ProgressDrawable)target).invalidateSelf();
                break;
            case 10:
                runQueuedTasks();
                break;
            case 11:
                ((ScrollableView)target).resolveHoverRunnable = null;
                ((ScrollableView)target).drawableStateChanged();
                break;
            case 12: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete)target;
                // The keyboard is requested only while field f is true, and f is reset right
                // after. A second run with no new request therefore does nothing. "input_method"
                // is the system service name for InputMethodManager.
                if (searchText.f) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method"))
                            .showSoftInput(searchText, 0);
                    searchText.f = false;
                }
                break;
            }
            case 13:
                ((Toolbar)target).v();
                break;
            case 14:
                ((SignInService)target).connect();
                break;
            case 15: {
                // The sign-in service is reached through field b of the wrapper. Its client is
                // disconnected with a reason that begins with the client's class name.
                BaseClient client = ((SignInService)((com.bumptech.glide.f_2)target).b).client;
                client.disconnect(client.getClass()
                        .getName().concat(" disconnecting because it was signed out."));
                break;
            }
            // The holder's callback receives a failure built with result code 4.
            case 16:
                ((ConnectionHolder)target).callback.onConnectionFailed(new ConnectionMessage(4));
                break;
            case 17:
                throw null;
            case 18: {
                ProgressAnimator progressAnimator = (ProgressAnimator)target;
                ValueAnimator animator = progressAnimator.fadeAnimator;
                int state = progressAnimator.animationState;
                // Only states 1 and 2 lead to a fade, and any other state leaves the animator
                // alone. State 1 first cancels the running animation; state 2 fades from where the
                // animator stands. Example: state 1 with an animated value of 0.6 cancels it, sets
                // state 3 and animates 0.6 to 0 over 500 ms.
                if (state != 1) {
                    if (state != 2) {
                        break;
                    }
                } else {
                    animator.cancel();
                }
                progressAnimator.animationState = 3;
                // The fade starts from the current animated value, so no jump is visible. The cast
                // requires the animator to have been given float values.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                break;
            }
            case 19:
                ((StaggeredGridLayoutManager)target).D0();
                break;
            case 20:
                refreshInvalidation();
                break;
            case 21: {
                ((KProgressHUD.SpinView)target).rotateDegrees += 30.0f;
                KProgressHUD.SpinView spinView = (KProgressHUD.SpinView)target;
                // The angle advances 30 degrees per run and wraps at 360. Example: 330 plus 30 is
                // 360, which is not below 360 and becomes 0, so the angle cycles through twelve
                // positions.
                spinView.rotateDegrees = spinView.rotateDegrees < 360.0f
                        ? spinView.rotateDegrees : spinView.rotateDegrees - 360.0f;
                ((KProgressHUD.SpinView)target).invalidate();
                // The runnable reposts itself after frameTime milliseconds while needToUpdateView
                // is true. Clearing that flag stops the spin after the frame already scheduled.
                if (((KProgressHUD.SpinView)target).needToUpdateView) {
                    ((KProgressHUD.SpinView)target).postDelayed(this, ((KProgressHUD.SpinView)target).frameTime);
                }
                break;
            }
            case 22:
                // A live recording keeps the foreground service up while it runs.
                app.downloadengine.DownloadExecutor.working(true);
                // The finally block resets the working flag even when the recording throws.
                try {
                    runLiveRecording();
                } finally {
                    app.downloadengine.DownloadExecutor.working(false);
                }
                break;
            case 23: {
                Context context = (Context) ((AppSetIdClient)target).context;
                long currentTimeMillis = System.currentTimeMillis();
                // A stored time of -1, which is also the default when nothing is stored, means no
                // expiry is computed and nothing is cleared.
                long appSetLastUsedTimeMillis = AppSetIdClient.getPreferences(context)
                        .getLong("app_set_id_last_used_time", -1L);
                // Expiry is the last-used time plus the fixed offset 33696000000 ms. Example: a
                // last use at time T clears the ID on any run where now is later than T +
                // 33696000000.
                long gracePeriodEndTimeMillis = appSetLastUsedTimeMillis !=
                        -1 ? appSetLastUsedTimeMillis + 33696000000L : -1L;
                if (gracePeriodEndTimeMillis != -1 && currentTimeMillis > gracePeriodEndTimeMillis) {
                    // The two removals are independent: the ID goes from the preferences given by
                    // getPreferences, and the time from "app_set_id_storage". commit writes
                    // synchronously, and a false result is only logged, so a failed first removal
                    // does not stop the second.
                    if (!AppSetIdClient.getPreferences(context).edit()
                            .remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App "
                                .concat(String.valueOf(context.getPackageName())));
                    }
                    if (!context.getSharedPreferences(
                                    "app_set_id_storage",
                                    /* mode= */ 0)
                            .edit().remove("app_set_id_last_used_time").commit()) {
                        Log.e(
                                "AppSet",
                                "Failed to clear app set ID last used time "
                                        + "for App "
                                        .concat(String.valueOf(context.getPackageName())));
                    }
                }
                break;
            }
            // Records that the controls are hidden and hides the top bar, right panel and play
            // button. Every kind not matched above ends here.
            default:
                ((GestureControlView)target).controlsVisible = false;
                ((GestureControlView)target).controlsTop.setVisibility(View.GONE);
                ((GestureControlView)target).rightPanel.setVisibility(
                        View.GONE);
                ((GestureControlView)target).playButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the case 17 runnable: the statement becomes target, and holder is not stored.
     */
    public SwitchRunnable(DatabaseFileUtil holder,
               SQLiteStatementHelper statement) {
        kind = 17;
        target = statement;
    }

    /**
     * Only a valid activity is wrapped. Otherwise target stays null and barChanged,
     * onConfigurationChanged, onDestroy and onResume do nothing.
     */
    public SwitchRunnable(Activity activity) {
        // kind 3 makes run take the immersion bar branch. The wrapper is built only for an
        // activity that ScriptBuilder.isActivityValid accepts.
        kind = 3;
        if (ScriptBuilder.isActivityValid(activity)) {
            if (target == null) {
                target = new com.gyf.immersionbar.e_2(activity);
            }
        }
    }

    /**
     * Blocks the thread running case 22 until the recording ends. It reports the current progress,
     * starts a local server on a new port, then loops while task.running. Each pass refetches the
     * playlist, loads missing keys and the init section, and hands the segments to
     * downloadSegments. The loop ends when running is false, the playlist fails six times in a
     * row, the init section fails six times, or downloadSegments returns false. Teardown and the
     * final state callback follow.
     */
    private final void runLiveRecording() {
        HlsDownloadTask task = (HlsDownloadTask) target;
        // 通知开始
        task.listener.onProgress(task.config, task.downloadedBytes,
                task.downloadedProgress);
        // listener is called unconditionally; progressListener gets the same report only when it
        // is set.
        DownloadEventListener startCallback = task.progressListener;
        if (startCallback != null) {
            startCallback.onProgress(task.config, task.downloadedBytes,
                    task.downloadedProgress);
        }

        // Start a fresh local server on the next port
        AppSetIdClient httpServer = new AppSetIdClient(task.requestHandler);
        task.httpServer = httpServer;
        // portCounter is static, so each server started by any task takes the next number.
        // Example: a counter of 8080 gives this task port 8080 and leaves 8081 for the next one.
        int port = HlsDownloadTask.portCounter;
        HlsDownloadTask.portCounter = port + 1;
        task.serverPort = port;
        // Any server already held by this client has its socket closed before the new one replaces
        // it. Close errors are ignored.
        LocalServer oldServer = (LocalServer) httpServer.server;
        if (oldServer != null) {
            try {
                oldServer.serverSocket.close();
            } catch (Exception ignored) {
            }
        }
        // The executor is static and shared by the servers of all running recordings: one that
        // is still up is kept.
        synchronized (HlsDownloadTask.class) {
            ExecutorService oldExecutor = AppSetIdClient.executor;
            if (oldExecutor == null || oldExecutor.isShutdown()) {
                AppSetIdClient.executor = Executors.newCachedThreadPool();
            }
        }
        // The loop below treats a null serverSocket as a failed bind and tries up to 100 further
        // ports. If all of them fail, the recording goes on with serverSocket still null.
        httpServer.server = new LocalServer(httpServer, port);
        // A port that another program holds is skipped for the next free one.
        for (int tries = 0; ((LocalServer) httpServer.server).serverSocket == null && tries < 100; tries++) {
            port = HlsDownloadTask.portCounter++;
            task.serverPort = port;
            httpServer.server = new LocalServer(httpServer, port);
        }

        // Every pass downloads the whole playlist again from config.url. Only the break statements
        // below, or running turning false, end the loop.
        download:
        while (task.running) {
            DownloadConfig config = task.config;

            // 下载m3u8列表
            M3u8Playlist playlist = null;
            // attempt counts failed fetches in this pass and starts at zero on every pass, so only
            // six consecutive failures give up.
            int attempt = 0;
            fetch:
            while (true) {
                try {
                    String url = config.url;
                    DownloadCenter builder = new DownloadCenter(18);
                    // Every configured header is copied except chrome-proxy and Range. Dropping
                    // Range makes the playlist arrive whole rather than as a partial body.
                    HashMap headers = config.request;
                    if (headers != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                            String key = (String) entry.getKey();
                            if (!TextUtils.equals(key, "chrome-proxy")
                                    && !TextUtils.equals(key, "Range")) {
                                builder.addHeader(key, (String) entry.getValue());
                            }
                        }
                    }
                    builder.url(url);
                    HttpClient client = HttpClients.getClient();
                    HttpRequest httpRequest = new HttpRequest(builder);
                    HttpCall realCall = new HttpCall(client, httpRequest);
                    HttpResponse response = realCall.execute();
                    // An unsuccessful response is closed and turned into an exception, so the
                    // catch counts it as one failed attempt.
                    if (!response.successful) {
                        response.close();
                        throw new RuntimeException("request fail");
                    }
                    // The whole body is buffered in memory before parsing. The finally block
                    // closes the response even if a read fails midway.
                    InputStream in = new BufferedInputStream(response.body.byteStream());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    try {
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        response.close();
                    }
                    out.flush();
                    out.close();

                    // Without scheme or host the playlist cannot be resolved; give up without retrying
                    String scheme = FileUtils.getScheme(url);
                    if (scheme == null) {
                        break;
                    }
                    String host = FileUtils.getHost(url);
                    if (host == null) {
                        break;
                    }
                    playlist = new M3u8Playlist();
                    playlist.segments = new ArrayList<>();
                    String origin = scheme + "://" + host;
                    String baseUrl = url.substring(0, url.lastIndexOf('/') + 1);

                    BufferedReader reader = new BufferedReader(
                            new StringReader(new String(out.toByteArray())));
                    EncryptionKey encryptionKey = null;
                    // sequence stays -1 until #EXT-X-MEDIA-SEQUENCE is read. An #EXTINF seen
                    // before that tag throws, and the attempt counts as failed.
                    long sequence = -1L;
                    while (true) {
                        String rawLine = reader.readLine();
                        if (rawLine == null) {
                            // End of text leaves only the fetch loop, with the playlist complete.
                            // The download loop continues with it.
                            break fetch;
                        }
                        String line = rawLine.trim();
                        if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                            // Example: "#EXT-X-MEDIA-SEQUENCE:120" sets sequence to 120. A value
                            // that is not a number throws and counts as a failed attempt.
                            sequence = Long.parseLong(line.replace("#EXT-X-MEDIA-SEQUENCE:", "").trim());
                            continue;
                        }
                        if (line.startsWith("#EXTINF")) {
                            if (sequence == -1L) {
                                throw new RuntimeException("m3u8 sequence error");
                            }
                            SegmentInfo segment = new SegmentInfo();
                            segment.tag = line;
                            // Each #EXTINF uses up one sequence number even when no URI follows
                            // it. Numbers therefore follow tag order: 120, 121, 122 and so on.
                            long nextSequence = sequence + 1L;
                            segment.sequence = sequence;
                            segment.encryption = encryptionKey;
                            if (line.contains(",")) {
                                // Duration is the text between the first ':' and the first ',',
                                // before any title: "#EXTINF:9.76,a, b" gives 9.76.
                                segment.duration = Float.parseFloat(line.substring(line.indexOf(":") + 1,
                                        line.indexOf(",")));
                            } else {
                                segment.duration = Float.parseFloat(line.substring(line.indexOf(":") + 1));
                            }
                            // The segment URI is read from the line after the tag, skipping one
                            // #EXT-X-PROGRAM-DATE-TIME line if it sits in between. A null or empty
                            // line adds no segment.
                            String segmentUrl = reader.readLine();
                            if (!TextUtils.isEmpty(segmentUrl)) {
                                if (segmentUrl.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                                    segmentUrl = reader.readLine();
                                }
                                if (!segmentUrl.startsWith("http")) {
                                    if (!segmentUrl.startsWith("/")) {
                                        segment.url = baseUrl + segmentUrl;
                                    } else {
                                        segment.url = origin + segmentUrl;
                                    }
                                } else {
                                    segment.url = segmentUrl;
                                }
                                // The file name comes from the sequence number alone. Example:
                                // sequence 120 becomes "120.ts", so the same segment seen again in
                                // a later pass gets the same name.
                                segment.fileName = segment.sequence + ".ts";
                                ((ArrayList) playlist.segments).add(segment);
                            }
                            sequence = nextSequence;
                            continue;
                        }
                        if (line.startsWith("#EXT-X-KEY:")) {
                            // Attributes are read by position after splitting on commas: METHOD
                            // must be first, URI second and IV third. A METHOD containing NONE
                            // leaves the current key object in place.
                            String[] parts = line.split(",");
                            if (parts.length <= 0) {
                                continue;
                            }
                            if (!parts[0].contains("METHOD=")) {
                                continue;
                            }
                            if (parts[0].contains("NONE")) {
                                continue;
                            }
                            // A new key object replaces the previous one. Segments after this tag
                            // share it, and earlier segments keep theirs.
                            encryptionKey = new EncryptionKey();
                            if (parts.length > 1 && parts[1].startsWith("URI")) {
                                String keyUri = parts[1].substring(parts[1].indexOf("\"") + 1,
                                        parts[1].lastIndexOf("\""));
                                if (!keyUri.startsWith("http")) {
                                    if (!keyUri.startsWith("/")) {
                                        keyUri = baseUrl + keyUri;
                                    } else {
                                        keyUri = origin + keyUri;
                                    }
                                }
                                encryptionKey.keyUri = keyUri;
                            }
                            // Example: "#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\",IV=0x1A" gives
                            // keyUri baseUrl + "k.key" and an IV of fifteen zero bytes followed by
                            // 0x1A.
                            if (parts.length > 2 && parts[2].startsWith("IV")) {
                                String ivHex = parts[2].replace("IV=", "");
                                byte[] ivBytes = new byte[16];
                                if (ivHex.startsWith("0x")) {
                                    ivHex = ivHex.substring(2);
                                }
                                // Fill the IV from its last byte backwards, two hex digits at a time
                                int end = ivHex.length();
                                int index = 15;
                                while (end > 0) {
                                    int start = end - 2;
                                    String hex;
                                    if (start >= 0) {
                                        hex = ivHex.substring(start, end);
                                    } else {
                                        hex = String.valueOf(ivHex.charAt(end - 1));
                                    }
                                    ivBytes[index] = (byte) Integer.parseInt(hex, 16);
                                    index--;
                                    end = start;
                                }
                                encryptionKey.iv = ivBytes;
                            }
                            // Without an explicit IV, iv stays null: each segment is then
                            // decrypted with its own media sequence number (downloadSegments).
                            continue;
                        }
                        if (line.startsWith("#EXT-X-MAP:")) {
                            String[] parts = line.split(",");
                            if (parts.length > 0
                                    && parts[0].startsWith("#EXT-X-MAP:URI")) {
                                DownloadDbHelper mapInfo = new DownloadDbHelper(9, false);
                                // Only a URI given as the first attribute is recognised. The
                                // stored line keeps the whole tag with that URI replaced by the
                                // text ((url)), and uri holds the resolved address.
                                mapInfo.line = line;
                                String mapUri = parts[0].substring(parts[0].indexOf("\"") + 1,
                                        parts[0].lastIndexOf("\""));
                                mapInfo.line = ((String) mapInfo.line).replace(mapUri, "((url))");
                                if (!mapUri.startsWith("http")) {
                                    if (!mapUri.startsWith("/")) {
                                        mapInfo.uri = baseUrl + mapUri;
                                    } else {
                                        mapInfo.uri = origin + mapUri;
                                    }
                                } else {
                                    mapInfo.uri = mapUri;
                                }
                                playlist.mapInfo = mapInfo;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a bad number or a malformed line, discards the
                    // partial playlist. Retries continue while running is true and fewer than six
                    // attempts have failed.
                    playlist = null;
                    attempt++;
                    if (task.running && attempt < 6) {
                        continue;
                    }
                    break;
                }
            }
            // A null playlist here means the fetch gave up, so the recording ends.
            if (playlist == null) {
                break;
            }

            // Fetch the keys of encrypted segments
            ArrayList segments = (ArrayList) playlist.segments;
            if (segments != null && segments.size() > 0) {
                // Segments after one KEY tag share a single key object, so its bytes are fetched
                // once and every later segment sees them. Example: ten segments under one tag
                // cause one key request. Key requests carry none of the configured headers.
                for (int i = 0; task.running && i < segments.size(); i++) {
                    SegmentInfo segment = (SegmentInfo) segments.get(i);
                    EncryptionKey encryptionKey = segment.encryption;
                    // Only keys with no bytes yet are fetched. A failed fetch is ignored and
                    // leaves key null for that segment.
                    if (encryptionKey != null && encryptionKey.key == null) {
                        try {
                            DownloadCenter builder = new DownloadCenter(18);
                            builder.url(segment.encryption.keyUri);
                            HttpClient client = HttpClients.getClient();
                            HttpRequest httpRequest = new HttpRequest(builder);
                            HttpResponse response = new HttpCall(client, httpRequest).execute();
                            if (!response.successful) {
                                response.close();
                                throw new RuntimeException("fail");
                            }
                            segment.encryption.key = response.body.bytes();
                            response.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // Fetch the initialization section once; the download stops if it cannot be loaded
            DownloadDbHelper mapInfo = (DownloadDbHelper) playlist.mapInfo;
            mapFetch:
            if (mapInfo != null) {
                // header is kept on the task, so a successful map fetch is not repeated on later
                // passes.
                if (task.header == null) {
                    // Up to six tries are made. An exception or an unsuccessful response moves on
                    // to the next try.
                    int mapAttempt = 0;
                    do {
                        // A stop request between tries skips the fetch without setting header, and
                        // control goes on to the segment step.
                        if (!task.running) {
                            break mapFetch;
                        }
                        try {
                            DownloadCenter builder = new DownloadCenter(18);
                            HashMap headers = task.config.request;
                            if (headers != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                                    String key = (String) entry.getKey();
                                    if (!TextUtils.equals(key, "chrome-proxy")
                                            && !TextUtils.equals(key, "Range")) {
                                        builder.addHeader(key, (String) entry.getValue());
                                    }
                                }
                            }
                            builder.url((String) mapInfo.uri);
                            HttpClient client = HttpClients.getClient();
                            HttpRequest httpRequest = new HttpRequest(builder);
                            HttpCall realCall = new HttpCall(client, httpRequest);
                            HttpResponse response = realCall.execute();
                            if (!response.successful) {
                                response.close();
                                throw new RuntimeException("fail");
                            }
                            BufferedInputStream in = new BufferedInputStream(response.body.byteStream());
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8192];
                            int read;
                            try {
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                }
                            } finally {
                                in.close();
                                response.close();
                            }
                            // The init section is kept in memory on the task once all of its bytes
                            // have been read.
                            task.header = out.toByteArray();
                            out.close();
                            break mapFetch;
                        } catch (Exception ignored) {
                        }
                    } while (++mapAttempt < 6);
                    // Reached only after six failed tries: the missing init section ends the whole
                    // recording.
                    break download;
                }
            }

            // true starts the next pass with a freshly fetched playlist; false ends the recording.
            if (!HlsDownloadTask.downloadSegments(task, (ArrayList) playlist.segments)) {
                break;
            }
        }

        // Teardown runs on every exit from the download loop: the socket is closed, the shared
        // executor is shut down unless another recording's server still uses it, and the server
        // reference is cleared.
        AppSetIdClient runningServer = task.httpServer;
        if (runningServer != null) {
            LocalServer localServer = (LocalServer) runningServer.server;
            if (localServer != null) {
                try {
                    localServer.serverSocket.close();
                } catch (Exception ignored) {
                }
            }
            synchronized (HlsDownloadTask.class) {
                boolean shared = false;
                for (Object other : HlsDownloadTask.instances) {
                    // shared becomes true if any other task in instances still holds a server.
                    // Example: with two recordings running, the first to stop leaves the executor
                    // for the second, and the last one shuts it down.
                    shared |= other != task && ((HlsDownloadTask) other).httpServer != null;
                }
                ExecutorService executor = AppSetIdClient.executor;
                if (executor != null && !shared) {
                    executor.shutdown();
                }
            }
            // Clearing httpServer lets the teardown of other tasks see this one as no longer
            // serving.
            task.httpServer = null;
        }

        // 清理临时数据
        synchronized (task.recentSegments) {
            task.recentSegments.clear();
        }

        // 回调结果
        if (task.cancelled) {
            // Cancellation wins over conversion. A cancelled task reports state 1002. If an .mp4
            // named after config.name exists in downloadDir, the file and its database row are
            // removed and only then is onFinished called.
            task.running = false;
            task.state = 1002;
            DownloadEventListener listener = task.listener;
            DownloadConfig config = task.config;
            listener.onStateChanged(config, 1002);
            File outputFile = new File(DownloadExecutor.downloadDir, config.name + ".mp4");
            if (outputFile.exists()) {
                FileUtils.deleteFile(outputFile);
                DownloadDbHelper.getInstance().deleteById(config.id);
                listener.onFinished(config);
            }
        } else if (task.converting) {
            // The merge runs on this same thread after state 1003 is reported.
            task.state = 1003;
            task.listener
                    .onStateChanged(task.config, 1003);
            HlsDownloadTask.mergeSegments(task);
            // A failed merge may be tried again, or the recording resumed.
            task.converting = task.config.complete;
        } else {
            // Any other end of the loop reports 1002 to listener and, when it is set, to
            // progressListener.
            task.state = 1002;

            task.listener.onStateChanged(
                    task.config, 1002);
            DownloadEventListener progressCallback = task.progressListener;
            if (progressCallback != null) {
                progressCallback.onStateChanged(
                        task.config, task.state);
            }
        }
    }

    /**
     * Drains the queue on the calling thread. It takes a task under the queue lock, runs it,
     * reports the outcome through afterRun and takes the next. It returns once awaitTaskToRun
     * yields null. executeCallCount rises by one per call, before the first wait.
     */
    private final void runQueuedTasks() {
        TaskQueue taskQueue = (TaskQueue) this.target;
        Task task;
        synchronized (taskQueue) {
            taskQueue.executeCallCount++;
            task = taskQueue.awaitTaskToRun();
        }
        if (task == null) {
            return;
        }
        // The thread carries each task's name while the task runs, and the finally block restores
        // the original name on every exit.
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        try {
            while (true) {
                currentThread.setName(task.name);
                Logger logger = ((TaskQueue) this.target).logger;
                TaskKey key = task.queue;
                // Timing and log lines are produced only when FINE is loggable. Otherwise nanoTime
                // is -1 and is never read.
                boolean fineLoggable = logger.isLoggable(Level.FINE);
                long nanoTime;
                if (fineLoggable) {
                    nanoTime = System.nanoTime();
                    FileUtils.logTask(logger, task, key, "starting");
                } else {
                    nanoTime = -1L;
                }
                long delayNanos;
                try {
                    // The value runOnce returns goes unchanged to afterRun as the delay for this
                    // task.
                    delayNanos = task.runOnce();
                } catch (Throwable th) {
                    // A failing run is logged with its elapsed time, and the error is rethrown to
                    // the outer catch.
                    if (fineLoggable) {
                        FileUtils.logTask(logger, task, key,
                                "failed a run in " + FileUtils.formatDuration(System.nanoTime() - nanoTime));
                    }
                    throw th;
                }
                if (fineLoggable) {
                    FileUtils.logTask(logger, task, key,
                            "finished run in " + FileUtils.formatDuration(System.nanoTime() - nanoTime));
                }
                TaskQueue runQueue = (TaskQueue) this.target;
                // afterRun and the next wait happen in one hold of the queue lock, so no other
                // thread synchronizing on the queue can act between them.
                synchronized (runQueue) {
                    TaskQueue.afterRun(runQueue, task, delayNanos, true);
                    task = runQueue.awaitTaskToRun();
                }
                if (task == null) {
                    return;
                }
            }
        } catch (Throwable th2) {
            // On any throw, afterRun is told the run failed, with delay -1. The error then
            // propagates out of this call.
            TaskQueue failedQueue = (TaskQueue) this.target;
            synchronized (failedQueue) {
                TaskQueue.afterRun(failedQueue, task, -1L, false);
            }
            throw th2;
        } finally {
            currentThread.setName(name);
        }
    }

    /**
     * Holds the read side of closeLock for the whole check, and the early returns also pass
     * through finally, which releases it. With write-ahead logging on, the query and its cleanup
     * update share one transaction. IllegalStateException or SQLiteException is logged and leaves
     * tableIds null, and no notification step follows.
     */
    private final void refreshInvalidation() {
        InvalidationRegistry registry = (InvalidationRegistry) target;
        Lock lock = registry.database.closeLock.readLock();
        Set<Integer> tableIds = null;
        try {
            lock.lock();
            if (!registry.ensureInitialization()) {
                return;
            }
            // compareAndSet both tests and clears the pending flag. Two requests that arrive
            // before this runs therefore produce one check.
            if (!registry.pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // No check runs while the writable connection is inside a transaction.
            if (((SQLiteDatabase) registry.database.openHelper.getWritableDatabase().delegate).inTransaction()) {
                return;
            }
            InvalidationTracker tracker = registry.database;
            if (tracker.writeAheadLoggingEnabled) {
                SupportSQLiteDatabase writableDb = tracker.openHelper.getWritableDatabase();
                writableDb.beginTransaction();
                try {
                    tableIds = checkUpdatedTables();
                    writableDb.setTransactionSuccessful();
                } finally {
                    writableDb.endTransaction();
                }
            } else {
                tableIds = checkUpdatedTables();
            }
        } catch (IllegalStateException illegalState) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", illegalState);
        } catch (SQLiteException e2) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2);
        } finally {
            lock.unlock();
        }
        if (tableIds != null && !tableIds.isEmpty()) {
            ObserverMap observerMap = ((InvalidationRegistry) target).observerMap;
            synchronized (observerMap) {
                ObserverIterator it = ((InvalidationRegistry) target).observerMap.iterator();
                if (it.hasNext()) {
                    ((InvalidationObserver) ((Map.Entry) it.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Collects the first column of every log row with invalidated = 1. Example: rows for tables 2
     * and 5 give {2, 5}, and a set drops repeats. The cleanup statement runs only when something
     * was found, so an unchanged database costs one query and no write. The cursor is closed in
     * finally even if reading fails. No lock is taken here; refreshInvalidation calls it while
     * holding closeLock.
     */
    public HashSet<Integer> checkUpdatedTables() {
        HashSet<Integer> tableIds = new HashSet<>();
        Cursor cursor = ((InvalidationRegistry) target).database.query(
                new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!tableIds.isEmpty()) {
            ((InvalidationRegistry) target).cleanupStatement.executeUpdateDelete();
        }
        return tableIds;
    }

    /**
     * Clears target at the end, so any later call to barChanged, onConfigurationChanged, onDestroy
     * or onResume is a no-op.
     */
    public void onDestroy() {
        com.gyf.immersionbar.e_2 immersionBar = (com.gyf.immersionbar.e_2) target;
        if (immersionBar != null) {
            if (immersionBar.a != null) {
                int adsValue = fG.e;
                ArrayList listeners = (ArrayList) com.gyf.immersionbar.c_2.a.b;
                if (listeners != null) {
                    listeners.remove(immersionBar);
                }
                int barValue = com.gyf.immersionbar.g.a;
                com.gyf.immersionbar.g barHelper = com.gyf.immersionbar.f_2.a;
                immersionBar.h.getClass();
                barHelper.getClass();
            }
            if (immersionBar.g) {
                com.gyf.immersionbar.e_2 parentBar = immersionBar.e;
                if (parentBar != null) {
                    com.gyf.immersionbar.b_2 params = parentBar.h;
                    params.getClass();
                    if (params.i != 4) {
                        parentBar.g();
                    }
                }
            }
            // Clearing l makes barChanged do nothing, and clearing target makes every null test in
            // these methods stop further work.
            immersionBar.l = false;
            target = null;
        }
    }

    /**
     * After i(), the choice is as follows: on EMUI 3.x, d() runs only when l is true, f is false
     * and h.f is true. Every other combination, and every other OS, runs c(). barChanged follows
     * in all cases.
     */
    public void onConfigurationChanged() {
        com.gyf.immersionbar.e_2 immersionBar = (com.gyf.immersionbar.e_2) target;
        if (immersionBar != null) {
            immersionBar.i();
            if (!OSUtils.isEMUI3_x()) {
                immersionBar.c();
            } else if (immersionBar.l && !immersionBar.f &&
                    immersionBar.h.f) {
                immersionBar.d();
            } else {
                immersionBar.c();
            }
            barChanged();
        }
    }

    public void barChanged() {
        com.gyf.immersionbar.e_2 immersionBar = (com.gyf.immersionbar.e_2) target;
        if (immersionBar != null && immersionBar.l) {
            immersionBar.h.getClass();
        }
    }

    /**
     * After i(), nothing more happens when f is true, l is false or h is null. On EMUI 3.x with
     * h.g set, d() runs; otherwise g() runs unless h.i is 4.
     */
    public void onResume() {
        com.gyf.immersionbar.e_2 immersionBar = (com.gyf.immersionbar.e_2) target;
        if (immersionBar != null) {
            immersionBar.i();
            if (!immersionBar.f) {
                if (immersionBar.l &&
                        immersionBar.h != null) {
                    if (OSUtils.isEMUI3_x() &&
                            immersionBar.h.g) {
                        immersionBar.d();
                    } else if (immersionBar.h.i !=
                            4) {
                        immersionBar.g();
                    }
                }
            }
        }
    }
}
