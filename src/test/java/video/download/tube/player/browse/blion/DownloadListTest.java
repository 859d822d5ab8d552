/*
 * Drives the main activity's downloads tab under Robolectric and checks what each row, menu and
 * dialog does to the list, the database, the download folders and the activities started. Each
 * test first seeds the download database, and for finished items a small file in
 * DownloadExecutor.downloadDir, through finished() and pending(). It then opens the page with
 * page() and works it through click(), menu() and input(), reading the result back with shown(),
 * row(), item() and started(). @Before starts AcyMain afresh for every test and @After ends the
 * process again. Two helpers play the outside world: Server, a local HTTP server that holds each
 * response halfway until its gate opens, and Folder, a documents provider that answers the app's
 * folder picker.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.ads.DownloadListFragment;
import app.click.AbstractItemHolder;
import app.click.DownloadItem;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadExecutor;
import app.downloadengine.DownloadOpenHelper;
import app.downloadengine.HlsDownloadTask;
import eddy.base.media.CLAudioPlayer;
import gp.BillingActivity;
import video.download.tube.player.browse.blion.primary.AcyLivePlayer;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyPlayer;

/** The downloads page (bottom tab 2) and what its rows and menus do (jobs 42 to 50). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHost.NullTextToast.class)
public class DownloadListTest {
    /**
     * Content of every finished file; its length (5) is stored as the row's size, is what picked()
     * waits for and is the size that served() reports, as in "doc.pdf 5".
     */
    private static final byte[] BODY = {1, 2, 3, 4, 5};

    private AcyMain main;

    @Before
    public void startMain() {
        // Runs before start so that the started AcyMain sees the guide as done.
        TestHost.guideDone();
        main = TestHost.start(AcyMain.class, null);
    }

    @After
    public void endProcess() {
        // Runs after every test so that nothing TestHost.start brought up reaches the next test.
        TestHost.endProcess();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper; clicks post their work there, so steps
        // that check a click's result call this first.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finished download as the engine leaves it: the row marked complete and its file saved. */
    private static int finished(int type, int format, String name, String suffix) throws IOException {
        DownloadDbHelper db = DownloadDbHelper.getInstance();
        // Category 2001 and ident "id-"+name are fixed, and the URL has no port; that URL is never
        // fetched because the row is marked complete straight away.
        int id = db.insertDownload(type, 2001, format, name, suffix, "http://127.0.0.1/" + name, "", BODY.length, "id-" + name, 1, null);
        db.markComplete(id);
        // A video (type 101) is always saved as name.mp4 whatever suffix was passed, and other
        // types as name+suffix: finished(102, 1101, "song", ".mp3") writes song.mp3.
        Files.write(file(name + (type == 101 ? ".mp4" : suffix)).toPath(), BODY);
        return id;
    }

    private static int pending(int type, int category, String name, String url) {
        // Unlike finished() the caller picks the category, the format is 1001, the size 0 and the
        // suffix .mp4; the Referer header is what the players are later checked to receive.
        return DownloadDbHelper.getInstance().insertDownload(type, category, 1001, name, ".mp4", url, "", 0, "id-" + name, 1,
                Collections.singletonMap("Referer", "http://127.0.0.1/page"));
    }

    private static File file(String name) {
        // Finished downloads live in downloadDir; temp parts live in DownloadExecutor.tempDir
        // under the row's ident.
        return new File(DownloadExecutor.downloadDir, name);
    }

    private DownloadListFragment page() {
        // The bottom tab opens the page; items stays null until the list has loaded, so the wait
        // covers the load as well as the fragment being created.
        main.findViewById(R.id.bottom_function).performClick();
        TestHost.waitFor("downloads page", 5000, () -> main.downloadListFragment != null && main.downloadListFragment.items != null);
        return main.downloadListFragment;
    }

    private static AbstractItemHolder row(DownloadListFragment page, String name) {
        // Walks every position of items and returns the holder whose item's task name matches;
        // positions whose holder has no item or no task, such as section headers, are skipped, and
        // null means no row has that name.
        for (int i = 0; i < page.items.size(); i++) {
            AbstractItemHolder h = (AbstractItemHolder) page.recyclerView.H(i);
            if (h.item != null && h.item.task != null && name.equals(h.item.task.name)) {
                return h;
            }
        }
        return null;
    }

    private static DownloadItem item(DownloadListFragment page, String name) {
        // Searches the data list rather than the views, so it stays usable inside waitFor while
        // rows change; a null result is how the tests see that a deleted row has gone.
        for (Object o : page.items) {
            if (((DownloadItem) o).task != null && name.equals(((DownloadItem) o).task.name)) {
                return (DownloadItem) o;
            }
        }
        return null;
    }

    /** What the list shows: header counts, and each row's name and type label. */
    private static String shown(DownloadListFragment page) {
        // For each position it appends tv_label, tv_name and tv_ext when present, the name
        // followed by a space and the others by "|". A running header, one running row, a finished
        // header with three rows and one type label each gives "1|running 3|doc PDF|song MP3|old
        // MP4|".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < page.items.size(); i++) {
            View v = page.recyclerView.H(i).itemView;
            for (int id : new int[]{R.id.tv_label, R.id.tv_name, R.id.tv_ext}) {
                TextView t = v.findViewById(id);
                if (t != null) {
                    s.append(t.getText()).append(id == R.id.tv_name ? " " : "|");
                }
            }
        }
        return s.toString();
    }

    private static void click(AbstractItemHolder row, int id) {
        // Idles afterwards so the click's posted work has run before the caller checks anything.
        row.itemView.findViewById(id).performClick();
        idle();
    }

    /** Clicks the row's menu button and picks the entry. */
    private static void menu(DownloadListFragment page, AbstractItemHolder row, String entry) {
        // The row's more button fills page.progressDialog.itemContainer; the entry is matched on
        // its itemTitleView text, and a missing entry fails with an AssertionError naming it
        // instead of doing nothing.
        click(row, R.id.btn_more);
        ViewGroup entries = page.progressDialog.itemContainer;
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView t = entries.getChildAt(i).findViewById(R.id.itemTitleView);
            if (t != null && entry.contentEquals(t.getText())) {
                entries.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** Types into the input dialog that is open and presses OK. */
    private static void input(String text) {
        // Works on the most recently shown dialog, so it must be called right after the menu entry
        // that opened the input dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_input)).setText(text);
        d.findViewById(R.id.btn_positive).performClick();
        idle();
    }

    /** Name and size of the file that another app reaches through the content URI. */
    private String served(Uri uri) {
        // Queries with no projection and reads column 0 as a string and column 1 as a long, giving
        // for example "doc.pdf 5"; try-with-resources closes the cursor.
        try (Cursor c = main.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(0) + " " + c.getLong(1);
        }
    }

    private Intent started() {
        // Pops the next intent the activity started, or null when none was started, which is how a
        // click that opens nothing is checked.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The system's side of a picked folder: a documents provider over a temp directory. */
    public static class Folder extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; folder() sets it before
         * the provider is built.
         */
        static File root;

        private static File file(Uri uri) {
            // The document id "root" is the temp directory and any other id is a file name
            // directly inside it, so documents sit only one level deep.
            String id = DocumentsContract.getDocumentId(uri);
            return id.equals("root") ? root : new File(root, id);
        }

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            File f = file(uri);
            // The cursor has exactly the columns asked for, and each column other than document_id
            // and mime_type gets 8.
            MatrixCursor c = new MatrixCursor(p);
            Object[] row = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                // 8: a folder that files can be created in.
                row[i] = p[i].equals("document_id") ? f.getName() : p[i].equals("mime_type") ? "vnd.android.document/directory" : 8;
            }
            // The row is added only for a directory, so a query on a plain file or a missing path
            // returns an empty cursor.
            if (f.isDirectory()) {
                c.addRow(row);
            }
            return c;
        }

        // Creates a document; its stream goes to the file (a device hands out a pipe).
        public Bundle call(String method, String arg, Bundle in) {
            // The method name is not checked, so every call creates a document: the parent comes
            // from the "uri" entry and the file name from "_display_name".
            Uri parent = in.getParcelable("uri");
            File f = new File(file(parent), in.getString("_display_name"));
            // The new document id is the bare file name, so file() maps this URI back to
            // root/name.
            Uri uri = DocumentsContract.buildDocumentUriUsingTree(parent, f.getName());
            // Registers a supplier on the shadow resolver so that opening an output stream on the
            // new URI writes straight into the file under root.
            Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(uri, () -> {
                try {
                    return new FileOutputStream(f);
                } catch (IOException e) {
                    // When the file cannot be opened the supplier gives null.
                    return null;
                }
            });
            Bundle out = new Bundle();
            out.putParcelable("uri", uri);
            return out;
        }

        /**
         * This and the next three overrides are required by ContentProvider and do nothing here.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static Uri folder() throws IOException {
        // Each call makes a new temp directory, so a test that calls it starts with an empty
        // folder.
        Folder.root = Files.createTempDirectory("picked").toFile();
        ProviderInfo info = new ProviderInfo();
        info.authority = "docs.test";
        Robolectric.buildContentProvider(Folder.class).create(info);
        // The tree's document id is "root", which Folder.file maps to the temp directory.
        return DocumentsContract.buildTreeDocumentUri("docs.test", "root");
    }

    /** Answers the folder picker the app opened, as the system does (null: the user backs out). */
    private void pick(Uri tree) {
        // Takes the next startActivityForResult, checks that it asks for a document tree, then
        // returns RESULT_CANCELED with no data for null or RESULT_OK with the tree as data.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.getAction());
        Shadows.shadowOf(main).receiveResult(asked.intent, tree == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                tree == null ? null : new Intent().setData(tree));
    }

    private static byte[] picked(String name) throws IOException {
        File f = new File(Folder.root, name);
        // Waits up to 5 s until the copy reaches BODY's full length, so a file that exists but is
        // still being written is not read too early.
        TestHost.waitFor("copy of " + name, 5000, () -> f.length() == BODY.length);
        return Files.readAllBytes(f.toPath());
    }

    /**
     * Three finished rows get fixed timestamps so their order is known: doc (2024-01-03) newest,
     * then song, then old; the running row heads its own section.
     */
    @Test
    public void pageListsRunningThenFinishedNewestFirst() throws Exception {
        pending(101, 2001, "running", "http://127.0.0.1:9/r.mp4");
        int old = finished(101, 1001, "old", ".mp4");
        int song = finished(102, 1101, "song", ".mp3");
        int doc = finished(106, 0, "doc", ".pdf");
        // The row's timestamp is written with raw SQL through the helper's data field; the
        // database is closed before the page reads it.
        SQLiteDatabase db = ((DownloadOpenHelper) DownloadDbHelper.getInstance().data).getWritableDatabase();
        for (int id : new int[]{old, song, doc}) {
            db.execSQL("UPDATE download SET timestamp=? WHERE _ID=?", new Object[]{"2024-01-0" + (id == old ? 1 : id == song ? 2 : 3), id});
        }
        db.close();
        DownloadListFragment page = page();
        // Running header count 1, then finished header count 3 with rows newest first, each with
        // its type label.
        assertEquals("1|running 3|doc PDF|song MP3|old MP4|", shown(page));
        View vip = page.getView().findViewById(R.id.iv_premium);
        assertTrue(vip.isShown());
        vip.performClick();
        // The premium button opens BillingActivity.
        assertEquals(BillingActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * The request column is set to "{", which cannot be parsed as JSON; the page must still open
     * and show its premium button.
     */
    @Test
    public void unreadableRowStillOpensThePage() {
        int id = pending(101, 2001, "bad", "http://127.0.0.1:9/b.mp4");
        SQLiteDatabase db = ((DownloadOpenHelper) DownloadDbHelper.getInstance().data).getWritableDatabase();
        db.execSQL("UPDATE download SET request='{' WHERE _ID=?", new Object[]{id});
        db.close();
        assertTrue(page().getView().findViewById(R.id.iv_premium).isShown());
    }

    @Test
    public void vipButtonGoesOnceSubscribed() {
        assertTrue(page().getView().findViewById(R.id.iv_premium).isShown());
        // Google Play reports the purchase.
        AcyMain.billingViewModel.subscriptions.f("fast_vd_week");
        // Idles so the subscription change reaches the page before its button is checked.
        idle();
        assertFalse(main.downloadListFragment.getView().findViewById(R.id.iv_premium).isShown());
        // The page of the next start has no VIP button either.
        main = TestHost.start(AcyMain.class, null);
        assertFalse(page().getView().findViewById(R.id.iv_premium).isShown());
    }

    /** Sends half of each file, then holds the rest until released; Range requests get the rest. */
    private static final class Server {
        final HttpServer http;
        /**
         * One latch for every request; once counted down, handlers already waiting and any that
         * arrive later write without stopping.
         */
        final CountDownLatch gate = new CountDownLatch(1);
        /**
         * Path and Range header of each ranged request, in arrival order; a thread-safe list
         * because handlers run on pool threads.
         */
        final List<String> ranges = new CopyOnWriteArrayList<>();

        Server(byte[] body) throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A cached pool gives each request its own thread, so a handler blocked on the gate
            // does not hold up the other downloads.
            http.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", x -> {
                String range = x.getRequestHeaders().getFirst("Range");
                // The start offset is the Range header with every non-digit stripped:
                // "bytes=100000-" gives 100000; no header gives 0.
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                if (range != null) {
                    ranges.add(x.getRequestURI().getPath() + " " + range);
                    x.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                }
                // Status 206 for a ranged request, else 200, with the bytes still to send as the
                // length: 200000 - 100000 = 100000 for the example above.
                x.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
                try (OutputStream out = x.getResponseBody()) {
                    // Without a range it writes the first half (100000 of 200000 bytes) and waits;
                    // with a range half equals from, so nothing is written before the wait and the
                    // rest follows.
                    int half = range == null ? body.length / 2 : from;
                    out.write(body, from, half - from);
                    out.flush();
                    // Waits at most 10 s, so a gate never opened still lets the response finish.
                    gate.await(10, TimeUnit.SECONDS);
                    out.write(body, half, body.length - half);
                } catch (InterruptedException | IOException e) {
                    // the client went away
                }
            });
            http.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }
    }

    @Test
    public void pauseResumeAndDeleteRunningDownloads() throws Exception {
        // 200000 bytes from a seeded Random, so the downloaded file can be compared byte for byte.
        byte[] body = new byte[200000];
        new java.util.Random(7).nextBytes(body);
        Server server = new Server(body);
        int a = pending(101, 2001, "a", server.url("/a.mp4"));
        int b = pending(101, 2001, "b", server.url("/b.mp4"));
        finished(101, 1001, "old", ".mp4");
        DownloadListFragment page = page();
        // btn_options on a waiting row starts it; both rows are started so both requests block at
        // the server's half.
        click(row(page, "a"), R.id.btn_options);
        click(row(page, "b"), R.id.btn_options);
        File partA = new File(DownloadExecutor.tempDir, "id-a");
        File partB = new File(DownloadExecutor.tempDir, "id-b");
        // Both temp parts must reach 100000 bytes, the half the server sends before the gate.
        TestHost.waitFor("half", 10000, () -> partA.length() >= body.length / 2 && partB.length() >= body.length / 2);
        // 200000 bytes shown in K with one decimal: 200000 / 1024 = 195.3125, hence "/195.3K".
        TestHost.waitFor("progress shown", 5000, () -> ((TextView) row(page, "a").itemView.findViewById(R.id.tv_size)).getText().toString().endsWith("/195.3K"));
        // A second click on the running row pauses it, and b is deleted while its response is
        // still held.
        click(row(page, "a"), R.id.btn_options);
        menu(page, row(page, "b"), "Delete");
        // Opens the gate so the held handlers can finish and return.
        server.gate.countDown();
        // The wait's label calls state 1002 paused.
        TestHost.waitFor("a paused, b gone", 10000, () -> item(page, "a").task.task.getState() == 1002 && item(page, "b") == null);
        assertFalse(DownloadDbHelper.getInstance().queryById(a).complete);
        assertFalse(file("a.mp4").exists());
        assertNull(DownloadDbHelper.getInstance().queryById(b));
        assertFalse(partB.exists());
        // Only a is left in the running section; old is untouched.
        assertEquals("1|a 1|old MP4|", shown(page));
        menu(page, row(page, "a"), "Copy link");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the name, " <> " and the source URL.
        assertEquals("a <> " + server.url("/a.mp4"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(page, row(page, "a"), "Resume");
        // Done means the database marks a complete and its item's viewType has become 11.
        TestHost.waitFor("a done", 10000, () -> DownloadDbHelper.getInstance().queryById(a).complete && item(page, "a").viewType == 11);
        assertArrayEquals(body, Files.readAllBytes(file("a.mp4").toPath()));
        // Exactly one ranged request, for a.mp4: resuming asked only for the missing bytes, and
        // the deleted b never asked again.
        assertEquals(1, server.ranges.size());
        assertTrue(server.ranges.get(0).startsWith("/a.mp4 bytes="));
        // a has moved to the finished section and, being newer, is listed above old.
        assertEquals("0|2|a MP4|old MP4|", shown(page));
        server.http.stop(0);
    }

    @Test
    public void mobileDataAsksBeforeResuming() throws Exception {
        TestHost.Server server = new TestHost.Server(Collections.singletonMap("/v.mp4", BODY), "video/mp4");
        int id = pending(101, 2001, "v", server.url("/v.mp4"));
        // Downloads on Wi-Fi only are turned on in the "blion" preferences, and the active network
        // below reports only a cellular transport.
        main.getSharedPreferences("blion", 0).edit().putBoolean("only_wifi_download", true).commit();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        DownloadListFragment page = page();
        // Starting on mobile data opens a warning dialog; the task stays at 1002 and no request
        // reaches the server until the user confirms.
        click(row(page, "v"), R.id.btn_options);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.mobile_data_warning), ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(1002, item(page, "v").task.task.getState());
        assertTrue(server.requests.isEmpty());
        ask.findViewById(R.id.btn_positive).performClick();
        TestHost.waitFor("downloaded", 10000, () -> DownloadDbHelper.getInstance().queryById(id).complete);
        assertArrayEquals(BODY, Files.readAllBytes(file("v.mp4").toPath()));
        server.stop();
    }

    @Test
    public void playWhileDownloading() throws Exception {
        // The playlist body is only 8 bytes, so the server sends 4 and holds the rest, leaving the
        // recording fetching its playlist.
        Server server = new Server("#EXTM3U\n".getBytes());
        // Port 9 URLs are never fetched here; the players are only handed the address.
        pending(101, 2001, "video", "http://127.0.0.1:9/v.mp4");
        pending(102, 2001, "audio", "http://127.0.0.1:9/a.mp3");
        pending(103, 2003, "live", server.url("/live.m3u8"));
        DownloadListFragment page = page();
        // A running video opens AcyPlayer with the source URL and its headers as JSON in the
        // "header" extra.
        row(page, "video").itemView.performClick();
        Intent video = started();
        assertEquals(AcyPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/v.mp4", video.getStringExtra("uri"));
        assertEquals("http://127.0.0.1/page", new org.json.JSONObject(video.getStringExtra("header")).getString("Referer"));
        // A running audio plays in the floating player with the same URL and headers.
        row(page, "audio").itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, CLAudioPlayer.instance.getVisibility());
        assertEquals("http://127.0.0.1:9/a.mp3", CLAudioPlayer.instance.mediaUri.toString());
        assertEquals("http://127.0.0.1/page", CLAudioPlayer.instance.headers.get("Referer"));
        // A live row opens AcyLivePlayer on the row's ident and starts the recording.
        row(page, "live").itemView.performClick();
        Intent live = started();
        HlsDownloadTask task = (HlsDownloadTask) item(page, "live").task.task;
        assertEquals(AcyLivePlayer.class.getName(), live.getComponent().getClassName());
        assertEquals("id-live", live.getStringExtra("ident"));
        // The recording started and is fetching its playlist.
        assertEquals(1001, task.getState());
        // Stops the recording and opens the gate so the held handler returns before the server
        // stops.
        task.stop();
        server.gate.countDown();
        server.http.stop(0);
    }

    @Test
    public void deletePausedLiveRecording() throws Exception {
        int id = pending(103, 2003, "live", "http://127.0.0.1:9/live.m3u8");
        // The live recording keeps its segments in a directory named by its ident under tempDir.
        File dir = new File(DownloadExecutor.tempDir, "id-live");
        DownloadListFragment page = page();
        // Files.write needs the directory, so it exists once the page has opened; the segment
        // checks that delete removes non-empty directories.
        Files.write(new File(dir, "0.ts").toPath(), BODY);
        menu(page, row(page, "live"), "Delete");
        idle();
        assertNull(DownloadDbHelper.getInstance().queryById(id));
        assertFalse(dir.exists());
        // Both sections are empty after the delete.
        assertEquals("0|0|", shown(page));
    }

    @Test
    public void playFinishedFiles() throws Exception {
        finished(101, 1001, "clip", ".mp4");
        finished(102, 1101, "song", ".mp3");
        finished(106, 0, "doc", ".pdf");
        finished(106, 0, "gone", ".zip");
        // gone.zip keeps its database row but loses its file.
        file("gone.zip").delete();
        DownloadListFragment page = page();
        row(page, "clip").itemView.performClick();
        Intent video = started();
        assertEquals(AcyPlayer.class.getName(), video.getComponent().getClassName());
        // A finished video opens AcyPlayer with the file URI in the "local" extra.
        assertEquals(Uri.fromFile(file("clip.mp4")).toString(), video.getStringExtra("local"));
        row(page, "song").itemView.performClick();
        idle();
        assertEquals("song", CLAudioPlayer.currentTitle());
        assertEquals(Uri.fromFile(file("song.mp3")), CLAudioPlayer.instance.mediaUri);
        row(page, "doc").itemView.performClick();
        Intent doc = started();
        // Other files open with ACTION_VIEW, a type taken from the extension and a read grant on a
        // content URI that serves the file's name and size.
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        assertEquals("application/pdf", doc.getType());
        assertTrue((doc.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("doc.pdf 5", served(doc.getData()));
        // A file that is no longer there opens nothing.
        row(page, "gone").itemView.performClick();
        assertNull(started());
    }

    @Test
    public void renameRules() throws Exception {
        finished(106, 0, "doc", ".pdf");
        int song = finished(102, 1101, "song", ".mp3");
        finished(101, 1001, "clip", ".mp4");
        DownloadListFragment page = page();
        menu(page, row(page, "clip"), "Rename");
        // The space is kept and the extension comes back on after the new name.
        input("holiday trip");
        assertTrue(file("holiday trip.mp4").exists());
        menu(page, row(page, "doc"), "Rename");
        // An empty name shows a toast and leaves the file as it was.
        input("");
        assertEquals(main.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(file("doc.pdf").exists());
        // Characters a file name cannot hold are replaced.
        menu(page, row(page, "doc"), "Rename");
        input("a/b: c?");
        assertArrayEquals(BODY, Files.readAllBytes(file("a_b_c.pdf").toPath()));
        assertFalse(file("doc.pdf").exists());
        // The audio player showing the file takes the new title.
        row(page, "song").itemView.performClick();
        menu(page, row(page, "song"), "Rename");
        input("tune");
        assertEquals("tune", CLAudioPlayer.currentTitle());
        assertEquals("tune", DownloadDbHelper.getInstance().queryById(song).name);
        // New names appear in the list and the order is unchanged.
        assertEquals("0|3|a_b_c PDF|tune MP3|holiday trip MP4|", shown(page));
    }

    @Test
    public void deletingThePlayingAudioStopsThePlayer() throws Exception {
        finished(102, 1101, "song", ".mp3");
        int clip = finished(101, 1001, "clip", ".mp4");
        // A temp part under the clip's ident, which delete must remove along with the finished
        // file.
        File temp = new File(DownloadExecutor.tempDir, "id-clip");
        Files.write(temp.toPath(), BODY);
        DownloadListFragment page = page();
        row(page, "song").itemView.performClick();
        idle();
        menu(page, row(page, "clip"), "Delete");
        // Deleting a file other than the one playing leaves the player shown.
        assertEquals(View.VISIBLE, CLAudioPlayer.instance.getVisibility());
        assertNull(DownloadDbHelper.getInstance().queryById(clip));
        assertFalse(file("clip.mp4").exists());
        assertFalse(temp.exists());
        assertTrue(file("song.mp3").exists());
        menu(page, row(page, "song"), "Delete");
        // Deleting the playing file hides the player and clears its title.
        assertEquals(View.GONE, CLAudioPlayer.instance.getVisibility());
        assertNull(CLAudioPlayer.currentTitle());
        assertFalse(file("song.mp3").exists());
        assertEquals("0|0|", shown(page));
    }

    @Test
    public void shareAndOpenWith() throws Exception {
        finished(102, 1101, "song", ".mp3");
        DownloadListFragment page = page();
        menu(page, row(page, "song"), "Share");
        // The started intent is a chooser; the share intent itself is its EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the name followed by "[[[" and carries the store link for this
        // app's package.
        assertTrue(text, text.startsWith("song[[[") && text.contains("play.google.com/store/apps/details?id=" + main.getPackageName()));
        menu(page, row(page, "song"), "Open with");
        Intent open = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Open with passes a content URI typed audio/mpeg that serves song.mp3 with its 5 bytes.
        assertEquals("content", open.getData().getScheme());
        assertEquals("audio/mpeg", open.getType());
        assertEquals("song.mp3 5", served(open.getData()));
    }

    @Test
    public void saveToFolderRules() throws Exception {
        finished(102, 1101, "song", ".mp3");
        finished(101, 1001, "clip", ".mp4");
        finished(106, 0, "doc", ".pdf");
        DownloadListFragment page = page();
        // The provider is set up after the page has opened.
        Uri tree = folder();
        // Backing out of the picker copies nothing.
        menu(page, row(page, "song"), "Save to folder");
        pick(null);
        idle();
        // Cancelling the picker leaves the folder empty.
        assertEquals(0, Folder.root.list().length);
        menu(page, row(page, "song"), "Save to folder");
        pick(tree);
        assertArrayEquals(BODY, picked("song.mp3"));
        // The copy ends with the export_success toast.
        TestHost.waitFor("toast", 2000, () -> main.getString(R.string.export_success).equals(ShadowToast.getTextOfLatestToast()));
        menu(page, row(page, "clip"), "Save to folder");
        pick(tree);
        assertArrayEquals(BODY, picked("clip.mp4"));
        // A file removed from the download folder cannot be copied.
        file("doc.pdf").delete();
        menu(page, row(page, "doc"), "Save to folder");
        pick(tree);
        TestHost.waitFor("toast", 2000, () -> main.getString(R.string.export_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void finishedSectionMenu() throws Exception {
        finished(101, 1001, "clip", ".mp4");
        finished(102, 1101, "song", ".mp3");
        finished(106, 0, "doc", ".pdf");
        int running = pending(101, 2001, "running", "http://127.0.0.1:9/r.mp4");
        DownloadListFragment page = page();
        // The finished section's header holder is found by the position of completedHeader in
        // items.
        AbstractItemHolder header = (AbstractItemHolder) page.recyclerView.H(page.items.indexOf(page.completedHeader));
        Uri tree = folder();
        // One pick copies every finished file into the folder.
        menu(page, header, "Save all to folder");
        pick(tree);
        assertArrayEquals(BODY, picked("clip.mp4"));
        assertArrayEquals(BODY, picked("song.mp3"));
        assertArrayEquals(BODY, picked("doc.pdf"));
        menu(page, header, "Delete all");
        // Delete all asks first, and only the positive button deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
        // Every finished file is gone from downloadDir, while the running row survives.
        assertEquals(Collections.emptyList(), java.util.Arrays.asList(DownloadExecutor.downloadDir.list()));
        assertNotNull(DownloadDbHelper.getInstance().queryById(running));
        assertEquals("1|running 0|", shown(page));
        // With nothing finished the menu does not open.
        click(header, R.id.btn_more);
        assertEquals(main.getString(R.string.no_downloaded_files), ShadowToast.getTextOfLatestToast());
    }
}
