/*
 * Robolectric tests that drive the main activity through simulated page loads and resource
 * requests, checking which responses become rows of the sniff sheet and what the sheet's buttons
 * do with them. Each test serves fixed bodies from a local TestHost.Server, loads a fake page, and
 * feeds requests, download starts, DOM results or JavaScript calls straight into the WebView's
 * clients. Because the app works on its own threads, the tests poll with TestHost.waitFor until
 * rows, commands or server hits appear. Results are read from the pending list, the started
 * activities, the last dialog, the command bus and the SQLite download table. The static script
 * list and the servers are reset after every test.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.browse.holder.BrowserView;
import app.click.TaskItem;
import app.download.BlobDownloadBridge;
import app.download.DownloadCenter;
import app.download.DownloadItem;
import app.download.HttpRecord;
import app.download.KeyValueFlag;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadOpenHelper;
import app.parse.VideoUrlResolver;
import eddy.base.media.CLAudioPlayer;
import gp.BillingActivity;
import localbroadcastmanager.LocalBroadcastManager;
import localbroadcastmanager.ReceiverRecord;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyPlayer;

/** Jobs 23-33: media found in pages, the sniff sheet and queueing a candidate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SniffJobsTest.ScriptWebView.class)
public class SniffJobsTest {

    /** The host's WebView: keeps every script the app runs, with its result callback, and the remote debugging switch. */
    @Implements(WebView.class)
    public static class ScriptWebView extends ShadowWebView {
        /**
         * Shared by every test because it is static; stopServers clears it. Each entry is {script,
         * callback}, so a test can answer a script's callback later, as
         * sniffsFromTheDomAndSavesBlobs does.
         */
        static final List<Object[]> scripts = new ArrayList<>();
        /**
         * Boxed so that null means the app never called the switch; the test asserts false, which
         * fails if the value is still null.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }

        /**
         * Replaces the shadow's evaluateJavascript but first calls the parent, so ShadowWebView
         * keeps its own record of the script as well.
         */
        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            scripts.add(new Object[]{script, callback});
        }
    }

    /**
     * A finished playlist: two 4-second segments and an ENDLIST tag; the HLS test expects title
     * "2", state 2002 and flags 101 for it.
     */
    private static final String VOD = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4,\ns0.ts\n#EXTINF:4,\ns1.ts\n#EXT-X-ENDLIST\n";
    /**
     * Two variants: the first path is relative ("low/v.m3u8") and the second is rooted
     * ("/hi/v.m3u8"). Both must resolve to the same server's /low/v.m3u8 and /hi/v.m3u8, with the
     * first variant listed first and enabled.
     */
    private static final String MASTER = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/v.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\n/hi/v.m3u8\n";
    /**
     * No ENDLIST and a media sequence of 7; the tests expect flags 103, state 2003 and view type 2
     * for it, and it opens AcyLivePlayer.
     */
    private static final String LIVE = "#EXTM3U\n#EXT-X-MEDIA-SEQUENCE:7\n#EXTINF:4,\ns7.ts\n";

    /**
     * JUnit makes a new instance for each test method, so this list only holds the servers started
     * by the current test.
     */
    private final List<TestHost.Server> servers = new ArrayList<>();

    @After
    public void stopServers() {
        // Servers stop first, then the static script list is emptied; that list would otherwise
        // carry one test's scripts and callbacks into the next.
        servers.forEach(TestHost.Server::stop);
        ScriptWebView.scripts.clear();
        TestHost.endProcess();
    }

    private TestHost.Server serve(String type, Object... pathsAndBodies) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            Object body = pathsAndBodies[i + 1];
            // An odd argument count throws at pathsAndBodies[i + 1], and a body of another type
            // throws a ClassCastException.
            files.put((String) pathsAndBodies[i], body instanceof String ? ((String) body).getBytes(StandardCharsets.UTF_8) : (byte[]) body);
        }
        TestHost.Server s = new TestHost.Server(files, type);
        servers.add(s);
        return s;
    }

    /** "localhost": the sniffer leaves 127.0.0.1, the app's own live server, alone. */
    private static String local(TestHost.Server s, String path) {
        return s.url(path).replace("127.0.0.1", "localhost");
    }

    /**
     * Returns a zero-filled array of the given length that starts with the magic bytes. ISO_8859_1
     * turns each char into one byte, so "\0" becomes a zero byte. A length shorter than the magic
     * makes arraycopy throw.
     */
    private static byte[] media(String magic, int length) {
        byte[] b = new byte[length];
        byte[] m = magic.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(m, 0, b, 0, m.length);
        return b;
    }

    private static byte[] mp4() {
        // Sixty-four bytes; the tests expect 64 as the row's timestamp and as the length column of
        // the download table.
        return media("\0\0\0\u0020ftypisom", 64);
    }

    private static AcyMain main() {
        // Runs before the activity is created, so its effect is already in place when AcyMain
        // starts.
        TestHost.guideDone();
        return TestHost.start(AcyMain.class, null);
    }

    private static BrowserView tab(AcyMain main) {
        return main.browser.browserManager.currentWindow;
    }

    private static ShadowWebView web(BrowserView w) {
        // With the @Config shadow this is a ScriptWebView, though it is typed as ShadowWebView.
        return Shadows.shadowOf((WebView) w.webView);
    }

    /** The WebView's part of a page load: it loads the address, starts the page and gets its title. */
    private static BrowserView page(AcyMain main, String url, String title) {
        BrowserView w = tab(main);
        // ShadowWebView only records loadUrl, so the client callbacks below are called by hand.
        // The title passed to onReceivedTitle is what the tests later see as a row's fileName.
        w.webView.loadUrl(url);
        web(w).getWebViewClient().onPageStarted(w.webView, url, null);
        web(w).getWebChromeClient().onReceivedTitle(w.webView, title);
        return w;
    }

    /** The WebView asks the client about one request of the page, off the UI thread as on a device. */
    private static void request(BrowserView w, String url, String... headers) throws Exception {
        // Headers alternate name, value; a repeated name keeps its last value.
        Map<String, String> h = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            h.put(headers[i], headers[i + 1]);
        }
        // Every request is a GET for a sub-frame with no redirect and no user gesture; only the
        // url and the headers vary between calls.
        WebResourceRequest r = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return h; }
        };
        // The join makes this call finish before request returns. Rows still come later from the
        // app's own threads, so callers follow it with waitRow or settle.
        background(() -> web(w).getWebViewClient().shouldInterceptRequest(w.webView, r));
    }

    /**
     * Runs r on a new thread and waits for it to end. An exception thrown in r goes to that
     * thread's handler and is not rethrown here.
     */
    private static void background(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    /** A page "Show" of server s whose requests to the paths all became sheet rows. */
    private AcyMain sniffed(TestHost.Server s, String... paths) throws Exception {
        // All requests are issued before any wait, so the app may probe several paths at once.
        // Each request carries the /watch page as its Referer, which the tests later find in the
        // row's headers.
        AcyMain main = main();
        BrowserView w = page(main, local(s, "/watch"), "Show");
        for (String p : paths) {
            request(w, local(s, p), "Referer", local(s, "/watch"));
        }
        for (String p : paths) {
            waitRow(main, local(s, p));
        }
        return main;
    }

    private static List<TaskItem> rows(AcyMain main) {
        // Before the sheet fragment exists there are no rows, so an empty list stands in.
        // Otherwise this is the fragment's own pendingItems list, so later changes show through
        // it.
        return main.downloadFragment == null ? new ArrayList<>() : main.downloadFragment.pendingItems;
    }

    private static TaskItem task(AcyMain main, String url) {
        for (TaskItem t : rows(main)) {
            // Matching is on item.path by equals; with duplicate paths the first row wins.
            if (url.equals(t.item.path)) {
                return t;
            }
        }
        return null;
    }

    private static DownloadItem find(AcyMain main, String url) {
        TaskItem t = task(main, url);
        return t == null ? null : t.item;
    }

    private static DownloadItem waitRow(AcyMain main, String url) {
        // Polls up to 5000 ms, then looks the row up again to return it.
        TestHost.waitFor("row " + url, 5000, () -> find(main, url) != null);
        return find(main, url);
    }

    /** Lets the app's threads finish what they started, running the main looper meanwhile. */
    private static void settle() {
        // Waits for a fixed 700 ms, well inside the 2000 ms limit. It is used where a test checks
        // that something did not happen, so there is no row to wait for.
        long end = System.currentTimeMillis() + 700;
        TestHost.waitFor("settle", 2000, () -> System.currentTimeMillis() > end);
    }

    private static View rowView(AcyMain main, String url) {
        androidx.recyclerview.widget.RecyclerView list = main.downloadFragment.getView().findViewById(R.id.sniff_list);
        // The position comes from the row's index in pendingItems; an unknown url gives index -1.
        return list.H(rows(main).indexOf(task(main, url))).itemView;
    }

    /** Taps the view with this id in the sheet row of the url. */
    private static void tapRow(AcyMain main, String url, int id) {
        View v = rowView(main, url);
        // If the row's root view carries the id itself, the root is clicked.
        click(v.getId() == id ? v : v.findViewById(id));
    }

    private static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main looper, so dialogs and fragment changes exist
        // before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static Dialog dialog() {
        // Every dialog helper reads the newest dialog, so a test must tap through dialogs in the
        // order they open.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view with this id in the dialog shown last. */
    private static void tap(int id) {
        click(dialog().findViewById(id));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps the line of the dialog shown last whose text starts with the prefix. */
    private static void tapText(String prefix) {
        // Only text that starts with the prefix has to match, so a line such as head + "(3)" can
        // be found by its full text or by the head alone.
        View v = findText(dialog().getWindow().getDecorView(), prefix);
        assertNotNull("no line " + prefix, v);
        // The matched TextView may not take clicks itself, so the loop climbs to the nearest
        // ancestor that has a click listener and clicks that.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Depth-first search in child order; the first TextView whose text starts with the prefix is
     * returned, or null if none does.
     */
    private static View findText(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Commands sent on the app's command bus from now on. */
    private static List<Intent> bus() {
        List<Intent> seen = new ArrayList<>();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Each intent with action "action_command_bus" is added to seen. The list is filled from
        // the receiver and read by the test after a waitFor.
        ReceiverRecord r = new ReceiverRecord(new IntentFilter("action_command_bus"), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent);
            }
        });
        // The record goes straight into the manager's mActions map under the same lock as
        // mReceivers, and it is never removed. Intents sent before this call are not seen.
        synchronized (lbm.mReceivers) {
            lbm.mActions.computeIfAbsent("action_command_bus", k -> new ArrayList<>()).add(r);
        }
        return seen;
    }

    /**
     * The row of table download with this url (column to value), or null. Read under the helper's
     * lock, as the app's readers do: the app's threads close the shared database after each use.
     */
    private static Map<String, String> dbRow(String url) {
        DownloadDbHelper db = DownloadDbHelper.getInstance();
        synchronized (db) {
            // Only the first row with this url is read.
            try (Cursor c = ((DownloadOpenHelper) db.data).getReadableDatabase().rawQuery("SELECT * FROM download WHERE url=?", new String[]{url})) {
                if (!c.moveToFirst()) {
                    return null;
                }
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Column names are lower-cased, so keys are "_id", "threadnum" and so on.
                    // getString gives every value as text, which is why the tests compare numbers
                    // such as "101" as strings.
                    row.put(c.getColumnName(i).toLowerCase(), c.getString(i));
                }
                return row;
            }
        }
    }

    private static void prefs(String key, Object value) {
        // Mode 0 is MODE_PRIVATE on the "blion" file. A Boolean value is stored with putBoolean,
        // and any other value is cast to Integer, so other types throw. commit writes before
        // returning, so the app reads the new value on the next step.
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("blion", 0).edit();
        (value instanceof Boolean ? e.putBoolean(key, (Boolean) value) : e.putInt(key, (Integer) value)).commit();
    }

    /** Wi-Fi-only downloads are on and the host is on mobile data. */
    private static void wifiOnlyOnMobileData(Context context) {
        prefs("only_wifi_download", true);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as cellular; this is the state in which the tests expect the
        // mobile-data warning dialog.
        android.net.NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static String started(AcyMain main) {
        // getNextStartedActivity consumes the intent it returns, so each call moves on to the next
        // start; null means no start is left to read.
        Intent i = Shadows.shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * A page's request for an mp4 yields one row. The server sees one GET, and the row takes its
     * name from the page title and its size (64) from the body. The page url is found in mimeType
     * and in the Referer header, and the badge shows a count of 1.
     */
    @Test
    public void sniffsMediaRequestOfPage() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/clip.mp4", mp4());
        AcyMain main = main();
        request(page(main, local(s, "/watch"), "My Clip"), local(s, "/clip.mp4"), "Referer", local(s, "/watch"));
        DownloadItem item = waitRow(main, local(s, "/clip.mp4"));
        assertEquals(List.of("GET /clip.mp4"), s.requests);
        assertEquals("My Clip", item.fileName);
        assertEquals(101, item.flags);
        assertEquals(2001, item.state);
        assertEquals(1001, item.count);
        assertEquals(".mp4", item.description);
        assertEquals(64, item.timestamp);
        assertEquals(local(s, "/watch"), item.mimeType);
        assertEquals(local(s, "/watch"), item.requestHeaders.get("Referer"));
        assertEquals(View.VISIBLE, main.bottomBar.sniffBadge.getVisibility());
        assertEquals("1", main.bottomBar.sniffCountText.getText().toString());
    }

    @Test
    public void sniffSkipsStaticFilesRepeatsFacebookAndNonMedia() throws Exception {
        // The .js and .png requests never reach the server. /page, /missing.mp4 and the first
        // /clip.mp4 are fetched, but the repeated /clip.mp4 and the request with a facebook.com
        // Referer are not. That makes three GETs, and only the mp4 becomes a row.
        TestHost.Server s = serve("text/html", "/a.js", "x", "/b.png", "x", "/fb.mp4", mp4(), "/clip.mp4", mp4(),
                "/page", "<html><body>a page, not a video, long enough</body></html>");
        AcyMain main = main();
        BrowserView w = page(main, local(s, "/watch"), "Show");
        for (String p : new String[]{"/a.js", "/b.png", "/page", "/missing.mp4", "/clip.mp4", "/clip.mp4"}) {
            request(w, local(s, p));
        }
        request(w, local(s, "/fb.mp4"), "Referer", "https://www.facebook.com/x");
        waitRow(main, local(s, "/clip.mp4"));
        settle();
        // settle gives skipped or late requests time to show up before the counts are checked.
        assertEquals(1, rows(main).size());
        assertEquals(3, s.requests.size());
        // The size check above catches a duplicate GET, since Set.copyOf keeps only one of equal
        // entries; the set compares the paths regardless of the order the probes ran in.
        assertEquals(Set.of("GET /page", "GET /missing.mp4", "GET /clip.mp4"), Set.copyOf(s.requests));
    }

    /**
     * Covers a finished playlist, a master with two variants and a live playlist, then a master
     * with a single variant.
     */
    @Test
    public void detectsHlsVodVariantsAndLive() throws Exception {
        TestHost.Server s = serve("application/vnd.apple.mpegurl", "/vod.m3u8", VOD, "/master.m3u8", MASTER,
                "/low/v.m3u8", VOD, "/hi/v.m3u8", VOD, "/live.m3u8", LIVE, "/one.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nhi/v.m3u8\n");
        AcyMain main = sniffed(s, "/vod.m3u8", "/master.m3u8", "/live.m3u8");
        DownloadItem vod = find(main, local(s, "/vod.m3u8"));
        assertEquals(101, vod.flags);
        assertEquals(2002, vod.state);
        assertEquals("2", vod.title);
        assertEquals("Show", vod.fileName);
        DownloadItem master = find(main, local(s, "/master.m3u8"));
        assertEquals(2002, master.state);
        // The variant key is taken from the RESOLUTION attribute and upper-cased, so "640x360"
        // appears as "RESOLUTION=640X360". Only the first variant starts enabled.
        KeyValueFlag low = (KeyValueFlag) master.items.get(0);
        KeyValueFlag hi = (KeyValueFlag) master.items.get(1);
        assertEquals(2, master.items.size());
        assertEquals("RESOLUTION=640X360", low.key);
        assertEquals(local(s, "/low/v.m3u8"), low.value);
        assertEquals(local(s, "/hi/v.m3u8"), hi.value);
        assertTrue(low.enabled && !hi.enabled);
        DownloadItem live = find(main, local(s, "/live.m3u8"));
        assertEquals(103, live.flags);
        assertEquals(2003, live.state);
        assertEquals(2, task(main, local(s, "/live.m3u8")).viewType);
        // A master playlist with one variant is probed again at the variant's address.
        request(tab(main), local(s, "/one.m3u8"));
        // The variant path "hi/v.m3u8" resolves against /one.m3u8 at the root, giving /hi/v.m3u8;
        // the row appears at that url with the finished-playlist state 2002.
        assertEquals(2002, waitRow(main, local(s, "/hi/v.m3u8")).state);
    }

    /**
     * Checks that URLs returned by the page scripts and calls on the "Android" interface become
     * rows, and that data URLs are saved to the public Download folder.
     */
    @Test
    public void sniffsFromTheDomAndSavesBlobs() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/pre.mp4", mp4(), "/ig.mp4", mp4());
        AcyMain main = main();
        BrowserView w = page(main, local(s, "/watch"), "Show");
        // The app's build is not debuggable, so its pages are not open to remote debugging.
        assertEquals(false, ScriptWebView.debugging);
        // Full progress makes the app run its page scripts, which ScriptWebView records. The test
        // answers each one containing "function grab()" with a JSON array holding one url, on the
        // test thread.
        web(w).getWebChromeClient().onProgressChanged(w.webView, 100);
        for (Object[] script : ScriptWebView.scripts) {
            if (((String) script[0]).contains("function grab()")) {
                ((ValueCallback<String>) script[1]).onReceiveValue("[\"" + local(s, "/pre.mp4") + "\"]");
            }
        }
        DownloadItem pre = waitRow(main, local(s, "/pre.mp4"));
        assertEquals("Show", pre.fileName);
        assertEquals(local(s, "/watch"), pre.mimeType);
        assertEquals(local(s, "/watch"), pre.requestHeaders.get("Referer"));
        assertNotNull(pre.requestHeaders.get("User-Agent"));

        // The page's scripts call the "Android" interface on the WebView's own thread.
        BlobDownloadBridge js = (BlobDownloadBridge) web(w).getJavascriptInterface("Android");
        background(() -> js.onInfo(local(s, "/ig.mp4"), "https://ig.example", local(s, "/ig.mp4")));
        assertEquals("https://ig.example", waitRow(main, local(s, "/ig.mp4")).requestHeaders.get("Referer"));

        // As on a device, the public Download folder lies in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        byte[] video = media("\0\0\0\u0020ftypisom", 40);
        // Flag 2 is Base64.NO_WRAP, so the data URL carries no line breaks.
        background(() -> js.getBase64FromBlobData("data:video/mp4;base64," + android.util.Base64.encodeToString(video, 2)));
        TestHost.waitFor("toast", 2000, () -> ShadowToast.getLatestToast() != null);
        assertEquals("File Downloaded!", ShadowToast.getTextOfLatestToast());
        // Saved files are named by digits plus the extension; exactly one mp4 is expected.
        File[] saved = dir.listFiles((d, n) -> n.matches("\\d+\\.mp4"));
        assertEquals(1, saved.length);
        assertArrayEquals(video, Files.readAllBytes(saved[0].toPath()));
        android.app.NotificationManager nm = main.getSystemService(android.app.NotificationManager.class);
        // The first notification's content intent views the saved file as video/mp4.
        Intent open = Shadows.shadowOf(Shadows.shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/mp4", open.getType());
        // Left open: closing a provider stream needs JDK module access the test JVM lacks.
        assertArrayEquals(video, main.getContentResolver().openInputStream(open.getData()).readAllBytes());
        // A text blob is saved under its type's own extension and opens as text.
        background(() -> js.getBase64FromBlobData("data:text/plain;base64,aGk="));
        assertEquals(1, dir.listFiles((d, n) -> n.matches("\\d+\\.txt")).length);
        // The text blob's notification is index 1, after the mp4's notification at index 0.
        assertEquals("text/plain", Shadows.shadowOf(Shadows.shadowOf(nm).getNotification(1).contentIntent).getSavedIntent().getType());
    }

    /**
     * The sheet starts hidden and the badge opens it. The close button and back both hide it, and
     * back neither finishes the activity nor drops rows. Clear empties the list, hides the sheet
     * and hides the badge.
     */
    @Test
    public void badgeOpensSheetWhichClosesAndClears() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/a.mp4", mp4(), "/b.mp4", mp4());
        AcyMain main = sniffed(s, "/a.mp4", "/b.mp4");
        assertEquals("2", main.bottomBar.sniffCountText.getText().toString());
        assertTrue(main.downloadFragment.isHidden());
        click(main.bottomBar.sniffBadge);
        assertFalse(main.downloadFragment.isHidden());
        assertEquals("Show", ((TextView) rowView(main, local(s, "/b.mp4")).findViewById(R.id.tv_name)).getText().toString());
        click(main.downloadFragment.getView().findViewById(R.id.sniff_close));
        assertTrue(main.downloadFragment.isHidden());
        click(main.bottomBar.sniffBadge);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.downloadFragment.isHidden());
        assertFalse(main.isFinishing());
        assertEquals(2, rows(main).size());
        click(main.bottomBar.sniffBadge);
        click(main.downloadFragment.getView().findViewById(R.id.sniff_clear));
        assertTrue(main.downloadFragment.isHidden());
        assertEquals(0, rows(main).size());
        assertEquals(View.GONE, main.bottomBar.sniffBadge.getVisibility());
    }

    /**
     * Drives VideoUrlResolver directly with patterns for the local server.
     */
    @Test
    public void resolvesPlayerConfigPages() throws Exception {
        String config = "{\"request\":{\"files\":{\"progressive\":[{\"mime\":\"video/mp4\",\"url\":\"http://v/720.mp4\",\"quality\":\"720p\"},"
                + "{\"mime\":\"video/webm\",\"url\":\"http://v/a.webm\",\"quality\":\"720p\"},{\"mime\":\"video/mp4\",\"url\":\"http://v/360.mp4\",\"quality\":\"360p\"}]}}}";
        TestHost.Server s = serve("text/html", "/video/1/config", config, "/video/2", "<html>\n var config = " + config + "; \n</html>",
                "/video/3/config", "{\"request\":{}}");
        AcyMain main = main();
        VideoUrlResolver r = new VideoUrlResolver();
        r.configPattern = Pattern.compile("^http://127\\.0\\.0\\.1:\\d+/video/\\d+/config");
        r.playerPagePattern = Pattern.compile("^http://127\\.0\\.0\\.1:\\d+/video/\\d+$");
        r.videoPagePattern = Pattern.compile("^$");
        for (String p : new String[]{"/video/1/config", "/video/2", "/video/3/config", "/video/4/config"}) {
            HttpRecord record = new HttpRecord();
            record.url = s.url(p);
            // charAt(7) is the digit after "/video/", so "/video/1/config" gives "Clip 1".
            record.name = "Clip " + p.charAt(7);
            r.resolve(record, DownloadCenter.getInstance());
        }
        DownloadItem json = waitRow(main, s.url("/video/1/config"));
        DownloadItem html = waitRow(main, s.url("/video/2"));
        settle();
        // Only /video/1/config (JSON) and /video/2 (HTML with a config variable) yield rows.
        // /video/3/config has no files, and /video/4/config is not served.
        assertEquals(2, rows(main).size());
        assertEquals("Clip 1", json.fileName);
        // Of the three progressive entries the webm one is left out, so two items remain. Index 1
        // is the 360p mp4 and the first item is enabled.
        assertEquals(2, json.items.size());
        assertTrue(((KeyValueFlag) json.items.get(0)).enabled);
        assertEquals("360p", ((KeyValueFlag) html.items.get(1)).key);
        assertEquals("http://v/360.mp4", ((KeyValueFlag) html.items.get(1)).value);
    }

    @Test
    public void pageStartedDownloadsGoByType() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/movie.mp4", mp4(), "/doc.pdf", new byte[2048]);
        AcyMain main = main();
        BrowserView w = page(main, local(s, "/watch"), "Show");
        // Registered after the page load, so only commands sent from this point are collected.
        List<Intent> bus = bus();
        DownloadListener dl = web(w).getDownloadListener();
        dl.onDownloadStart(s.url("/doc.pdf"), "UA", "attachment; filename=\"doc.pdf\"", "application/pdf", 2048);
        assertTrue(text(dialog(), R.id.tv_message).startsWith("doc.pdf"));
        tap(R.id.btn_positive);
        TestHost.waitFor("command", 2000, () -> !bus.isEmpty());
        Map<String, String> row = dbRow(s.url("/doc.pdf"));
        assertEquals("doc.pdf", row.get("name"));
        assertEquals("106", row.get("type"));
        assertEquals("2001", row.get("category"));
        assertEquals(".pdf", row.get("suffix"));
        assertEquals(local(s, "/watch"), row.get("web"));
        assertEquals("2048", row.get("length"));
        assertEquals("cmd_bus_add_download", bus.get(0).getStringExtra("command"));
        assertEquals(Integer.parseInt(row.get("_id")), bus.get(0).getBundleExtra("params").getInt("id"));
        // The command leads to a real GET of the file from the server.
        TestHost.waitFor("download", 3000, () -> s.requests.contains("GET /doc.pdf"));

        dl.onDownloadStart(local(s, "/movie.mp4"), "UA", null, "video/mp4", 64);
        assertEquals(101, waitRow(main, local(s, "/movie.mp4")).flags);
        dl.onDownloadStart(s.url("/p.jpg"), "UA", null, "image/jpeg", 10);
        assertNotNull(findText(dialog().getWindow().getDecorView(), main.getString(R.string.share_link)));
    }

    /**
     * A 0-length download never gets a row, while a -1 length still gets the dialog and the
     * download. With Wi-Fi only on mobile data, confirming shows the mobile-data warning.
     * Cancelling it stores nothing, and accepting it stores the row.
     */
    @Test
    public void pageDownloadChecksWifiOnlyAndTakesTypeFromMime() throws Exception {
        TestHost.Server s = serve("application/pdf", "/get", new byte[100]);
        AcyMain main = main();
        BrowserView w = page(main, s.url("/"), "Files");
        wifiOnlyOnMobileData(main);
        // The url "/get?id=7" has no extension, so the ".pdf" suffix must come from the mime type
        // through this mapping.
        Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        DownloadListener dl = web(w).getDownloadListener();
        dl.onDownloadStart(s.url("/get?id=7"), "UA", null, "application/pdf", 100);
        dl.onDownloadStart(s.url("/empty"), "UA", null, "application/pdf", 0);
        tap(R.id.btn_positive);
        assertEquals(main.getString(R.string.mobile_data_warning), text(dialog(), R.id.tv_message));
        tap(R.id.btn_negative);
        assertNull(dbRow(s.url("/get?id=7")));
        dl.onDownloadStart(s.url("/get?id=7"), "UA", null, "application/pdf", 100);
        tap(R.id.btn_positive);
        // The first tap confirms the download dialog and the second accepts the mobile-data
        // warning.
        tap(R.id.btn_positive);
        assertEquals(".pdf", dbRow(s.url("/get?id=7")).get("suffix"));
        assertNull(dbRow(s.url("/empty")));
        // A server that gives no length (-1) still gets the dialog and the download.
        dl.onDownloadStart(s.url("/get?id=8"), "UA", null, "application/pdf", -1);
        // The name joins the last path segment "get" with the extension from the mime type.
        assertTrue(text(dialog(), R.id.tv_message).startsWith("get.pdf"));
        tap(R.id.btn_positive);
        tap(R.id.btn_positive);
        assertNotNull(dbRow(s.url("/get?id=8")));
    }

    /**
     * The secondary button of a video row starts AcyPlayer with name, uri and JSON headers, and
     * tapping a live row starts AcyLivePlayer. An mp3 row plays in the in-app audio player, which
     * hides the sheet and starts no activity.
     */
    @Test
    public void playButtonsOpenThePlayers() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/v.mp4", mp4(), "/a.mp3", media("ID3", 64), "/live.m3u8", LIVE);
        AcyMain main = sniffed(s, "/v.mp4", "/a.mp3", "/live.m3u8");
        click(main.bottomBar.sniffBadge);
        tapRow(main, local(s, "/v.mp4"), R.id.btn_secondary);
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AcyPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("Show", video.getStringExtra("name"));
        assertEquals(local(s, "/v.mp4"), video.getStringExtra("uri"));
        assertEquals(local(s, "/watch"), new JSONObject(video.getStringExtra("header")).getString("Referer"));
        click(rowView(main, local(s, "/live.m3u8")));
        Intent live = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AcyLivePlayer.class.getName(), live.getComponent().getClassName());
        assertEquals(local(s, "/live.m3u8"), live.getStringExtra("uri"));
        tapRow(main, local(s, "/a.mp3"), R.id.btn_secondary);
        assertEquals(View.VISIBLE, CLAudioPlayer.instance.getVisibility());
        assertEquals(Uri.parse(local(s, "/a.mp3")), CLAudioPlayer.instance.mediaUri);
        assertTrue(main.downloadFragment.isHidden());
        // Both earlier starts were consumed above, so null shows the audio row started nothing.
        assertNull(started(main));
    }

    /**
     * The rename dialog starts with the current name. An empty name gives a toast and keeps the
     * old name. "My: clip?" is stored and shown as "My_clip", while "Live one" is kept as typed.
     */
    @Test
    public void renamesCandidatesBeforeDownload() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/v.mp4", mp4(), "/live.m3u8", LIVE);
        AcyMain main = sniffed(s, "/v.mp4", "/live.m3u8");
        DownloadItem v = find(main, local(s, "/v.mp4"));
        tapRow(main, local(s, "/v.mp4"), R.id.action_area);
        Dialog d = dialog();
        EditText input = d.findViewById(R.id.et_input);
        assertEquals("Show", input.getText().toString());
        input.setText("");
        tap(R.id.btn_positive);
        assertEquals(main.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Show", v.fileName);
        input.setText("My: clip?");
        tap(R.id.btn_positive);
        assertFalse(d.isShowing());
        assertEquals("My_clip", v.fileName);
        assertEquals("My_clip", ((TextView) rowView(main, local(s, "/v.mp4")).findViewById(R.id.tv_name)).getText().toString());
        tapRow(main, local(s, "/live.m3u8"), R.id.action_area);
        ((EditText) dialog().findViewById(R.id.et_input)).setText("Live one");
        tap(R.id.btn_positive);
        assertEquals("Live one", find(main, local(s, "/live.m3u8")).fileName);
    }

    /**
     * Tapping the row's info area lists the variants. Picking 1280X720 moves the enabled flag to
     * the second item and shows its key in the size field. Downloading then stores the chosen
     * variant's url, not the master's.
     */
    @Test
    public void picksQualityAndDownloadsIt() throws Exception {
        TestHost.Server s = serve("application/vnd.apple.mpegurl", "/master.m3u8", MASTER, "/low/v.m3u8", VOD, "/hi/v.m3u8", VOD);
        AcyMain main = sniffed(s, "/master.m3u8");
        DownloadItem master = find(main, local(s, "/master.m3u8"));
        tapRow(main, local(s, "/master.m3u8"), R.id.info_layout);
        tapText("RESOLUTION=1280X720");
        assertFalse(((KeyValueFlag) master.items.get(0)).enabled);
        assertTrue(((KeyValueFlag) master.items.get(1)).enabled);
        assertEquals("RESOLUTION=1280X720", ((TextView) rowView(main, local(s, "/master.m3u8")).findViewById(R.id.tv_size)).getText().toString());
        tapRow(main, local(s, "/master.m3u8"), R.id.btn_primary);
        tapText(main.getString(R.string.download_main_failed_retry_head));
        assertEquals("2002", dbRow(local(s, "/hi/v.m3u8")).get("category"));
    }

    /**
     * Each options tap removes its row and lowers the badge count. The sheet stays open while rows
     * remain and hides with the badge after the last one, and no table row is written.
     */
    @Test
    public void removesCandidates() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/a.mp4", mp4(), "/live.m3u8", LIVE);
        AcyMain main = sniffed(s, "/a.mp4", "/live.m3u8");
        click(main.bottomBar.sniffBadge);
        tapRow(main, local(s, "/live.m3u8"), R.id.btn_options);
        assertEquals(1, rows(main).size());
        assertEquals("1", main.bottomBar.sniffCountText.getText().toString());
        assertFalse(main.downloadFragment.isHidden());
        tapRow(main, local(s, "/a.mp4"), R.id.btn_options);
        assertEquals(0, rows(main).size());
        assertEquals(View.GONE, main.bottomBar.sniffBadge.getVisibility());
        assertTrue(main.downloadFragment.isHidden());
        assertNull(dbRow(local(s, "/a.mp4")));
    }

    /**
     * Tapping download writes a table row copied from the candidate, with the request headers
     * stored as JSON in "request". It sends a command whose id is that row's _id and removes the
     * candidate from the sheet.
     */
    @Test
    public void downloadsACandidate() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/v.mp4", mp4());
        AcyMain main = sniffed(s, "/v.mp4");
        List<Intent> bus = bus();
        tapRow(main, local(s, "/v.mp4"), R.id.btn_primary);
        TestHost.waitFor("command", 2000, () -> !bus.isEmpty());
        Map<String, String> row = dbRow(local(s, "/v.mp4"));
        assertEquals("101", row.get("type"));
        assertEquals("2001", row.get("category"));
        assertEquals("1001", row.get("format"));
        assertEquals("Show", row.get("name"));
        assertEquals(".mp4", row.get("suffix"));
        assertEquals("64", row.get("length"));
        assertEquals(local(s, "/watch"), new JSONObject(row.get("request")).getString("Referer"));
        assertEquals(Integer.parseInt(row.get("_id")), bus.get(0).getBundleExtra("params").getInt("id"));
        assertEquals(0, rows(main).size());
        // The downloads page takes the command and starts the download.
        TestHost.waitFor("download", 3000, () -> s.requests.size() > 1);
    }

    /**
     * With "try_number" unset, the download line shows the default 3. After two queued downloads
     * the stored value is 1, so 3 drops to 1. At 0 the line offers VIP instead: tapping it writes
     * no row, starts BillingActivity and leaves the count at 0.
     */
    @Test
    public void freeTriesCountDownThenNeedVip() throws Exception {
        TestHost.Server s = serve("application/vnd.apple.mpegurl", "/a.m3u8", VOD, "/b.m3u8", VOD, "/live.m3u8", LIVE, "/live2.m3u8", LIVE);
        AcyMain main = sniffed(s, "/a.m3u8", "/b.m3u8", "/live.m3u8", "/live2.m3u8");
        prefs("finish_first_downloaded", true);
        String head = main.getString(R.string.download_main_failed_retry_head);
        String vip = main.getString(R.string.go_premium) + "(VIP)";
        tapRow(main, local(s, "/a.m3u8"), R.id.btn_primary);
        tapText(head + "(3)");
        assertEquals("6", dbRow(local(s, "/a.m3u8")).get("threadnum"));
        tapRow(main, local(s, "/live.m3u8"), R.id.btn_primary);
        tapText(head + "(2)");
        assertEquals("103", dbRow(local(s, "/live.m3u8")).get("type"));
        android.content.SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("blion", 0);
        assertEquals(1, p.getInt("try_number", 3));
        prefs("try_number", 0);
        // Drains any start recorded earlier, so each loop step reads only the start its tap
        // caused.
        started(main);
        for (String path : new String[]{"/b.m3u8", "/live2.m3u8"}) {
            tapRow(main, local(s, path), R.id.btn_primary);
            tapText(vip);
            assertNull(dbRow(local(s, path)));
            assertEquals(BillingActivity.class.getName(), started(main));
        }
        assertEquals(2, rows(main).size());
        assertEquals(0, p.getInt("try_number", 3));
    }

    /**
     * When Wi-Fi only is on and the host is on mobile data, the download button shows the warning.
     * Cancelling stores nothing, and accepting stores the row with threadnum "1".
     */
    @Test
    public void candidateDownloadAsksOnMobileDataWhenWifiOnly() throws Exception {
        TestHost.Server s = serve("application/octet-stream", "/v.mp4", mp4());
        AcyMain main = sniffed(s, "/v.mp4");
        wifiOnlyOnMobileData(main);
        tapRow(main, local(s, "/v.mp4"), R.id.btn_primary);
        assertEquals(main.getString(R.string.mobile_data_warning), text(dialog(), R.id.tv_message));
        tap(R.id.btn_negative);
        assertNull(dbRow(local(s, "/v.mp4")));
        tapRow(main, local(s, "/v.mp4"), R.id.btn_primary);
        tap(R.id.btn_positive);
        assertEquals("1", dbRow(local(s, "/v.mp4")).get("threadnum"));
    }
}
