package video.download.tube.player.browse.blion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Toast;

import app.ads.DownloadListFragment;
import app.click.DownloadItem;
import app.core.MultiHolder;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadTask;
import app.downloadengine.HlsDownloadTask;
import app.helper.AppHelper;
import app.ui.ListDialog;
import app.util2.AppUtils;
import app.web.UserAgentHolder;
import eddy.base.common.CLApp;
import video.download.tube.player.browse.blion.primary.AcyMain;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** What the tests share: the host's side of a run (activities, the main looper, a local server). */
public final class TestHost {

    private TestHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("blion", 0);
    }

    /** The next activity the app started, taken off the host's list. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** Starts an activity of the app as Android would, through create, start and resume. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        Intent i = intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Ends the app's process, as Android would between two runs: Robolectric keeps static fields
     * from one test to the next, and the app builds its process-wide objects only while they are
     * unset, so each test calls this afterwards and the next App starts from a clean process.
     */
    public static void endProcess() {
        try {
            endDownloads();
        } finally {
            clearStatics();
        }
    }

    /**
     * Pauses the downloads and recordings still running, as the list's pause button does, and waits
     * until the app's download work is over (its count, kept for the foreground service, is back to
     * 0): else their threads go on into the next test and use its database and statics.
     */
    private static void endDownloads() {
        List<Object> tasks = new ArrayList<>(HlsDownloadTask.instances);
        for (Activity a : ((CLApp) RuntimeEnvironment.getApplication()).activities) {
            DownloadListFragment page = a instanceof AcyMain ? ((AcyMain) a).downloadListFragment : null;
            for (Object item : page != null && page.items != null ? page.items : List.of()) {
                DownloadConfig c = ((DownloadItem) item).task;
                if (c != null && c.task != null) {
                    tasks.add(c.task);
                }
            }
        }
        tasks.forEach(t -> ((DownloadTask) t).stop());
        waitFor("the downloads to end", 30000, () -> (int) ReflectionHelpers.getStaticField(DownloadExecutor.class, "workers") == 0);
    }

    private static void clearStatics() {
        AppHelper.executor = null;
        MultiHolder.instance = null;
        UserAgentHolder.instance = null;
        AppUtils.adHosts = null;
        DownloadExecutor.initialized = false;
        DownloadExecutor.pendingConfig = true;
        DownloadExecutor.SETTING_ENABLE_FEATURE = true;
        DownloadExecutor.latestUrl = null;
        DownloadExecutor.appUpdateVersion = 0;
        DownloadExecutor.forceUpdateVersions = null;
        DownloadDbHelper.instance = null;
        HlsDownloadTask.instances.clear();
        ListDialog.current = null;
        ListDialog.shown = false;
    }

    /** Marks the first-run guide as finished, as on a device that was used before. */
    public static void guideDone() {
        RuntimeEnvironment.getApplication().getSharedPreferences("blion", 0).edit()
                .putBoolean("finish_guide", true).commit();
    }

    /**
     * A device's Toast.makeText takes the null text that AppUtils.showToast sets afterwards;
     * Robolectric's does not. Use with @Config(shadows = TestHost.NullTextToast.class).
     */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A server on 127.0.0.1 with one body a path; unknown paths get 404. Close with stop(0). */
    public static final class Server {
        public final HttpServer http;
        public final List<String> requests = new CopyOnWriteArrayList<>();

        public Server(Map<String, byte[]> files, String contentType) throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                requests.add(exchange.getRequestMethod() + " " + path);
                byte[] body = files.get(path);
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().add("Content-Type", contentType);
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            });
            http.start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }

        public void stop() {
            http.stop(0);
        }
    }
}
