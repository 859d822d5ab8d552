/*
 * Robolectric tests that drive the browser's main activity through its user-facing jobs: the menu
 * drawer, the long-press menus for pictures and links, the page's login, certificate and resend
 * dialogs, special address schemes, the ad filter, and the visit history with its screen. Each
 * test begins with startMain. It then acts through views or the WebView's registered clients,
 * drains the main looper with idle, and checks intents, toasts, the clipboard or the history
 * database. Work that finishes later, such as fetches from the local test server or list loading,
 * is awaited with TestHost.waitFor under a time limit. The static HrefWebView.href is shared
 * between the shadow and the tests and must be set before a long press on a link.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.MultiHolder;
import app.downloadengine.DownloadExecutor;
import app.util.DispatchTask;

import eddy.base.sniffer.CLWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import gp.BillingActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import video.download.tube.player.browse.blion.primary.AcyAbout;
import video.download.tube.player.browse.blion.primary.AcyHistory;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcySetting;
import video.download.tube.player.browse.blion.scene.FgtBrowser;

@RunWith(RobolectricTestRunner.class)
public class BrowserMenuJobsTest {

    /**
     * Application context used to resolve strings, reach the clipboard, the files directory and
     * the database path.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void endProcess() {
        // @After makes this run after every test, failed ones included.
        TestHost.endProcess();
    }

    /**
     * Returns the main activity after startup has settled, with the queue of started activities
     * emptied, so next() reports only intents that the test's own actions cause.
     */
    private AcyMain startMain() {
        // Called before start, so whatever it sets is already in place when the activity is
        // created.
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so work the app posts runs only when a test
        // drains it here; assertions made without this would see the state from before the posted
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Takes the oldest intent from the started-activity queue, or returns null when nothing
        // was started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static CLWebView web(AcyMain main) {
        // Follows the current window, so after a new window opens this returns that window's
        // WebView rather than the first one.
        return main.browser.browserManager.currentWindow.webView;
    }

    // The user's gesture: a drag from the left edge of the browser opens the main menu.
    private static void openMenu(AcyMain main) {
        DrawerLayout drawers = main.browser.drawerLayout;
        // Advances the looper clock by 50 ms so delayed posts left from startup run before the
        // gesture begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int[] at = new int[2];
        drawers.getLocationInWindow(at);
        // The drag starts 2 px inside the drawer's left edge and ends at its middle; with a width
        // of 480 the finger travels from at[0] + 2 to at[0] + 240 at mid height.
        float y = at[1] + drawers.getHeight() / 2f;
        float x = at[0] + drawers.getWidth() / 2f;
        // All three events share the down time t, and their event times t, t + 10 and t + 20 make
        // one 20 ms drag.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 2, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertTrue(main.browser.mainMenu.isShown());
    }

    // Job 16: the main menu drawer opens the screens, shares the app and copies the feedback address.
    @Test
    public void mainMenuOpensScreensSharesAndCopies() {
        AcyMain main = startMain();
        FgtBrowser browser = main.browser;
        // Entries and expected screens are paired by index, and the purchase entry is last so that
        // i == 3 picks it out in the drawer check.
        View[] items = {browser.mainMenu.menuItem1, browser.mainMenu.menuItem2, browser.mainMenu.menuItem5,
                browser.mainMenu.purchaseItem};
        Class<?>[] screens = {AcySetting.class, AcyHistory.class, AcyAbout.class, BillingActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Reopened on each pass because the previous entry usually closed the drawer.
            openMenu(main);
            items[i].performClick();
            idle();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
            // Every entry but the purchase one closes the drawer.
            assertEquals(i == 3, DrawerLayout.j(browser.mainMenu));
        }

        // Still open after the purchase entry.
        assertTrue(browser.mainMenu.isShown());
        browser.mainMenu.menuItem3.performClick();
        // The share entry starts a chooser, and the real send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is also passed as the assertion message, so a failure shows what was actually
        // shared.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + app.getPackageName()));
        assertFalse(DrawerLayout.j(browser.mainMenu));

        browser.mainMenu.menuItem4.performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the string resource with this id, read through the same
        // context.
        assertEquals(app.getString(2131755399), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The update entry opens nothing until the config names a newer version; then its badge
        // shows and it opens the update address.
        browser.mainMenu.menuItem7.performClick();
        assertNull(next());
        // The config arrives as raw JSON bytes and run() is called on the test thread; idle then
        // drains anything it posted before the badge is checked.
        new DispatchTask(("{\"download_switch\":\"1\",\"app_update_url\":\"https://example.org/new.apk\",\"app_update_version\":\"99999\"}").getBytes(), null).run();
        idle();
        assertEquals(View.VISIBLE, browser.mainMenu.updateBadge.getVisibility());
        browser.mainMenu.menuItem7.performClick();
        Intent update = next();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // The configured update address comes back unchanged as the intent's data.
        assertEquals("https://example.org/new.apk", update.getDataString());
    }

    // The host's side of a long press on a link: the WebView answers the href request.
    @Implements(WebView.class)
    public static class HrefWebView extends ShadowWebView {
        /**
         * Static because the tests set it and the shadow instance reads it; it keeps its value
         * until a test overwrites it.
         */
        static String href;

        @Implementation
        protected void requestFocusNodeHref(Message msg) {
            // Answers the request at once by filling the message's data bundle and sending it to
            // its target; the app's handler sees it on the next idle.
            msg.getData().putString("url", href);
            msg.getData().putString("title", "");
            msg.sendToTarget();
        }
    }

    // Robolectric's WebView has no engine to turn a press into a long click, so the test does it.
    private static boolean longPress(CLWebView web) {
        // Invokes the listener the app registered on the WebView and reports whether it consumed
        // the press; the idle lets the options dialog appear.
        boolean handled = shadowOf(web).getOnLongClickListener().onLongClick(web);
        idle();
        return handled;
    }

    /**
     * Reads the title of each row in the latest dialog, skipping rows that have no title view, and
     * requires the exact list in order; expected labels A and B must show as "A|B".
     */
    private static Dialog optionsShown(String... labels) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup rows = dialog.findViewById(R.id.itemContainer);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.itemTitleView);
            if (title != null) {
                // The separator goes only before the second and later titles, so one title yields
                // no "|".
                shown.append(shown.length() > 0 ? "|" : "").append(title.getText());
            }
        }
        assertEquals(String.join("|", labels), shown.toString());
        return dialog;
    }

    /**
     * Clicks the first row whose title text matches; contentEquals compares the characters, so
     * styled CharSequence titles still match.
     */
    private static void choose(Dialog dialog, String label) {
        ViewGroup rows = dialog.findViewById(R.id.itemContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.itemTitleView);
            if (title != null && label.contentEquals(title.getText())) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    // Job 17: long-pressing a picture offers to save it, and the copy lands in the picked file;
    // long-pressing a link offers to open it in a new window and to copy it.
    @Test
    @Config(shadows = {HrefWebView.class, TestHost.NullTextToast.class})
    public void longPressSavesPictureAndOpensLink() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        // The same bytes are later compared with the saved file, so the download must copy them
        // exactly.
        TestHost.Server server = new TestHost.Server(Map.of("/pic.png", png, "/clip.mp4", new byte[64]), "image/png");
        try {
            AcyMain main = startMain();
            CLWebView web = web(main);
            // The hit-test result makes the long press see a picture at the server's address.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, server.url("/pic.png")));
            assertTrue(longPress(web));
            Dialog dialog = optionsShown(app.getString(R.string.open_in_webview), app.getString(R.string.open_in_new_window),
                    app.getString(R.string.save_image), app.getString(R.string.share_link), app.getString(R.string.copy));
            choose(dialog, app.getString(R.string.save_image));
            // The save runs off the main thread, so the test polls, for up to 10 s, until the
            // activity asks for a result.
            TestHost.waitFor("the picker", 10000, () -> shadowOf(main).peekNextStartedActivityForResult() != null);
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
            // The picker suggests the last path segment of the picture's address as the file name.
            assertEquals("pic.png", pick.getStringExtra(Intent.EXTRA_TITLE));
            // The document the user picks, a file that the resolver opens through a file descriptor.
            File picked = new File(app.getFilesDir(), "pic.png");
            // Delivering RESULT_OK with a file URI lets the app write the fetched bytes into that
            // file.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            idle();
            assertArrayEquals(png, Files.readAllBytes(picked.toPath()));
            // Success is reported with the string resource of this id.
            assertEquals(app.getString(2131755436), ShadowToast.getTextOfLatestToast());

            // A link to a file: downloading it probes the file on its server.
            HrefWebView.href = server.url("/clip.mp4");
            // For an anchor the extra is the href itself, matching what the shadow returns from
            // the href request.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, HrefWebView.href));
            longPress(web);
            dialog = optionsShown(app.getString(R.string.open_in_webview), app.getString(R.string.open_in_new_window),
                    app.getString(R.string.download_link), app.getString(R.string.share_link), app.getString(R.string.copy));
            choose(dialog, app.getString(R.string.download_link));
            // The probe is proved by the server's log of requests, entries of the form "METHOD
            // path".
            TestHost.waitFor("the probe", 10000, () -> server.requests.contains("GET /clip.mp4"));

            // The hit-test result is unchanged, so each later long press reopens the same link
            // menu.
            longPress(web);
            choose(ShadowDialog.getLatestDialog(), app.getString(R.string.copy));
            ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(HrefWebView.href, clip.getPrimaryClip().getItemAt(0).getText().toString());

            longPress(web);
            choose(ShadowDialog.getLatestDialog(), app.getString(R.string.open_in_new_window));
            // Opening in a new window makes it current, so web(main) now returns the new WebView,
            // which must have loaded the link, and the tab counter reads 2.
            assertEquals(2, main.browser.browserManager.windows.size());
            assertEquals(HrefWebView.href, shadowOf(web(main)).getLastLoadedUrl());
            assertEquals("2", ((TextView) main.findViewById(R.id.bottom_tab_num)).getText().toString());
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running.
            server.stop();
        }
    }

    /**
     * A main-frame GET with a user gesture, no redirect and no headers, enough to drive the
     * client's URL and intercept checks.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static AlertDialog shownAlert() {
        // Drains first so a dialog whose show was posted is already the latest; the cast fails
        // when the latest dialog is not an AlertDialog.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * button is one of the DialogInterface BUTTON_ constants; idle lets the click's handlers run.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Depth-first and pre-order, the root included, so views come back in layout order; the login
     * test relies on the name box coming before the password box.
     */
    private static <T extends View> List<T> viewsOf(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                viewsOf(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    // Job 18: the page's login, certificate warning and resend questions are asked in dialogs and
    // their answers reach the WebView; a remembered certificate answer is not asked again.
    @Test
    public void webDialogsAnswerThePage() {
        AcyMain main = startMain();
        CLWebView web = web(main);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String[] login = new String[2];
        // Only proceed is overridden, and it records both arguments so the test can check what the
        // dialog sent.
        client.onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
            @Override
            public void proceed(String name, String password) {
                login[0] = name;
                login[1] = password;
            }
        }, "127.0.0.1", "realm");
        AlertDialog dialog = shownAlert();
        List<EditText> boxes = viewsOf(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        boxes.get(0).setText("bob");
        boxes.get(1).setText("secret");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"bob", "secret"}, login);

        main.browser.browserManager.loadUrl("https://self-signed.example/");
        // Index 0 counts proceed calls, index 1 counts cancel calls.
        int[] answers = new int[2];
        SslErrorHandler ssl = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers[0]++;
            }

            @Override
            public void cancel() {
                answers[1]++;
            }
        };
        SslError error = new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("self-signed.example", "self-signed.example", new Date(), new Date()), "https://self-signed.example/");
        client.onReceivedSslError(web, ssl, error);
        dialog = shownAlert();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(app.getString(R.string.sslErrorUntrusted)));
        // Checking the box before accepting makes the next error for the same certificate be
        // answered with no dialog; that is why proceed reaches 2 and the latest dialog is closed.
        viewsOf(dialog.getWindow().getDecorView(), CheckBox.class, new ArrayList<>()).get(0).setChecked(true);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        client.onReceivedSslError(web, ssl, error);
        idle();
        assertArrayEquals(new int[]{2, 0}, answers);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Accepting sends the second, resend, message.
        assertEquals(List.of(2), resubmit(client, web, DialogInterface.BUTTON_POSITIVE));
    }

    /** Form resubmission: the page's two messages, and which one the user's answer sends. */
    private static List<Integer> resubmit(WebViewClient client, WebView web, int button) {
        // The handler records each delivered message's what value; messages sent from the dialog
        // arrive during press's idle.
        List<Integer> sent = new ArrayList<>();
        Handler page = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.what);
            }
        };
        // The platform passes the don't-resend message first and the resend message second, here
        // what 1 and what 2.
        client.onFormResubmission(web, Message.obtain(page, 1), Message.obtain(page, 2));
        press(shownAlert(), button);
        return sent;
    }

    // Job 18: special addresses: mail goes to a mail app, thunder links are decoded and loaded,
    // other download schemes are refused with a toast, unknown schemes are swallowed; page alerts
    // become toasts, a video goes full screen over the app, and file choosing is refused.
    @Test
    public void specialAddressesAndPageRequests() {
        AcyMain main = startMain();
        CLWebView web = web(main);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the app took over the address instead of letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:me@example.org?subject=Hi")));
        Intent mail = next();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"me@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        String thunder = "thunder://" + Base64.encodeToString("AAhttp://127.0.0.1/a.mp4ZZ".getBytes(), Base64.NO_WRAP);
        assertTrue(client.shouldOverrideUrlLoading(web, request(thunder)));
        assertEquals("http://127.0.0.1/a.mp4", shadowOf(web).getLastLoadedUrl());
        // Taken over but refused; the toast is posted, hence the idle before reading it.
        assertTrue(client.shouldOverrideUrlLoading(web, request("ed2k://|file|a.avi|1|ABC|/")));
        idle();
        assertEquals("not support ed2k download", ShadowToast.getTextOfLatestToast());
        // Taken over and dropped: nothing is started for it.
        assertTrue(client.shouldOverrideUrlLoading(web, request("market://details?id=x")));
        assertNull(next());
        // Ordinary web addresses return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.org/")));

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // The alert is shown as a toast and the JS result is cancelled, which releases the page's
        // wait.
        JsResult alert = new JsResult(null);
        assertTrue(chrome.onJsAlert(web, "https://example.org/", "Hello", alert));
        idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(alert).wasCancelled());

        // Showing a custom view puts it first in the full-screen container; hiding removes it,
        // hides the container and calls the callback passed when it was shown.
        View video = new View(main);
        boolean[] hidden = new boolean[1];
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.VISIBLE, main.fullscreenContainer.getVisibility());
        assertEquals(video, main.fullscreenContainer.getChildAt(0));
        chrome.onHideCustomView();
        assertEquals(View.GONE, main.fullscreenContainer.getVisibility());
        assertEquals(0, main.fullscreenContainer.getChildCount());
        assertTrue(hidden[0]);

        // Starts as a non-null marker so that a null afterwards proves the callback was called
        // with null.
        Object[] chosen = {"none"};
        assertTrue(chrome.onShowFileChooser(web, files -> chosen[0] = files, null));
        assertNull(chosen[0]);
    }

    // Job 19: with the ad filter set, requests to listed ad hosts get an empty answer.
    @Test
    public void adFilterEmptiesListedHosts() throws Exception {
        AcyMain main = startMain();
        CLWebView web = web(main);
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceRequest ad = request("https://pagead2.googlesyndication.com/pagead/show_ads.js");
        // With the filter off the request is not intercepted.
        assertNull(client.shouldInterceptRequest(web, ad));

        // The option's click switches the filter on; the host list is ready only later, so the
        // test polls up to 5 s for an interception.
        AcySetting setting = TestHost.start(AcySetting.class, null);
        setting.adFilterOption.performClick();
        TestHost.waitFor("the ad list", 5000, () -> client.shouldInterceptRequest(web, ad) != null);
        // read() returning -1 shows the answer's body is empty.
        assertEquals(-1, client.shouldInterceptRequest(web, ad).getData().read());
        // Only listed hosts: neither a page's own files nor an unlisted subdomain.
        assertNull(client.shouldInterceptRequest(web, request("http://127.0.0.1:9/app.js")));
        assertNull(client.shouldInterceptRequest(web, request("https://x.pagead2.googlesyndication.com/a.js")));

        // A second click switches the filter back off, and interception stops at once.
        setting.adFilterOption.performClick();
        assertNull(client.shouldInterceptRequest(web, ad));
    }

    private static void visit(AcyMain main, String url) {
        // The shadow is set to run the client's page-load callbacks, so the following load reaches
        // the client's finished-page handling.
        shadowOf(web(main)).performSuccessfulPageLoadClientCallbacks();
        main.browser.browserManager.loadUrl(url);
        idle();
    }

    private List<String> historyRows() {
        List<String> rows = new ArrayList<>();
        // Reads the app's "blion" database file directly, read-only, in insertion order, each row
        // as url|title|thumb|day.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("blion").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT url, title, thumb, day FROM history ORDER BY _ID", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    // Job 21: a finished page is recorded in the history once a day, with its site's icon.
    @Test
    public void finishedPagesAreRecordedInHistory() {
        AcyMain main = startMain();
        // The same address twice on one day and a blank page give a single row: the repeat is not
        // added again and about:blank is not recorded; thumb is the site's origin plus
        // /favicon.ico.
        String url = "https://example.org/news?id=1";
        visit(main, url);
        visit(main, url);
        visit(main, "about:blank");
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Robolectric's WebView gives the address as the page title.
        assertEquals(List.of(url + "|" + url + "|https://example.org/favicon.ico|" + day), historyRows());
    }

    private static View row(AcyHistory history, String text) {
        // Walks indexes from 0 until the lookup gives null, and returns the first item view
        // holding a TextView whose text equals text, or null.
        for (int i = 0; history.recyclerView.H(i) != null; i++) {
            View row = history.recyclerView.H(i).itemView;
            for (TextView view : viewsOf(row, TextView.class, new ArrayList<>())) {
                if (text.contentEquals(view.getText())) {
                    return row;
                }
            }
        }
        return null;
    }

    // Job 22: the history screen lists the visits under their days; a visit or a whole day can
    // be deleted, a visit opens in the browser, and clearing empties it all.
    @Test
    public void historyScreenOpensDeletesAndClears() {
        // A visit on an earlier day is written straight into the history table before the activity
        // starts, so the screen must list two days; day is stored as a yyyyMMdd number.
        ContentValues old = new ContentValues();
        old.put("title", "Old");
        old.put("url", "https://example.org/old");
        old.put("day", 20240105);
        old.put("timestamp", "1704412800000");
        MultiHolder.getInstance().execute(db -> db.insert("history", null, old));
        AcyMain main = startMain();
        visit(main, "https://example.org/a");
        visit(main, "https://example.org/b");
        AcyHistory history = TestHost.start(AcyHistory.class, null);
        TestHost.waitFor("the history", 5000, () -> row(history, "Old") != null);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The pinned header shows today's date as yyyy-MM-dd, and the earlier day appears as a row
        // of its own.
        assertEquals(today, ((TextView) history.header.view.findViewById(R.id.accelerate)).getText().toString());
        assertNotNull(row(history, "2024-01-05"));

        // One visit is deleted by its own button and the whole earlier day by its day row, leaving
        // only visit a in the table.
        row(history, "https://example.org/b").findViewById(R.id.history_delete).performClick();
        row(history, "2024-01-05").findViewById(R.id.up).performClick();
        idle();
        assertNull(row(history, "https://example.org/b"));
        assertNull(row(history, "Old"));
        assertEquals(1, historyRows().size());

        // Clicking a visit closes the screen and loads the address in the current WebView.
        row(history, "https://example.org/a").performClick();
        idle();
        assertTrue(history.isFinishing());
        assertEquals("https://example.org/a", shadowOf(web(main)).getLastLoadedUrl());

        AcyHistory again = TestHost.start(AcyHistory.class, null);
        TestHost.waitFor("the history", 5000, () -> row(again, "https://example.org/a") != null);
        // Clearing empties the table and the list, and shows the empty view.
        again.clearButton.performClick();
        idle();
        assertEquals(List.of(), historyRows());
        assertNull(again.recyclerView.H(0));
        assertEquals(View.VISIBLE, again.emptyView.getVisibility());
    }

    // Job 17 rules: a picture that cannot be fetched is reported and no picker opens; a picture
    // inside a link offers both addresses, and "open" loads the link.
    @Test
    @Config(shadows = {HrefWebView.class, TestHost.NullTextToast.class})
    public void longPressOnMissingPictureAndPictureLink() throws Exception {
        // No paths are served, so every fetch of a picture fails.
        TestHost.Server server = new TestHost.Server(Map.of(), "image/png");
        try {
            AcyMain main = startMain();
            CLWebView web = web(main);
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, server.url("/gone.png")));
            longPress(web);
            choose(ShadowDialog.getLatestDialog(), app.getString(R.string.save_image));
            // Polls up to 10 s for any toast, then checks that it is the failure text.
            TestHost.waitFor("the failure", 10000, () -> ShadowToast.getLatestToast() != null);
            assertEquals(app.getString(2131755435), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivityForResult());

            HrefWebView.href = server.url("/page.html");
            // For a picture inside a link the extra is the picture's address while the shadow
            // gives the link's href, so both save and download are offered.
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, server.url("/thumb.png")));
            assertTrue(longPress(web));
            Dialog dialog = optionsShown(app.getString(R.string.open_in_webview), app.getString(R.string.open_in_new_window),
                    app.getString(R.string.save_image), app.getString(R.string.download_link), app.getString(R.string.share_link),
                    app.getString(R.string.copy));
            choose(dialog, app.getString(R.string.open_in_webview));
            // Opening in the current view keeps a single window and loads the href, not the
            // picture.
            assertEquals(1, main.browser.browserManager.windows.size());
            assertEquals(HrefWebView.href, shadowOf(web).getLastLoadedUrl());
        } finally {
            server.stop();
        }
    }

    // Job 18 rules: a declined certificate is remembered only with the box checked, a closed
    // warning declines, and cancelled login and resend questions cancel.
    @Test
    public void declinedAndCancelledWebDialogs() {
        AcyMain main = startMain();
        CLWebView web = web(main);
        WebViewClient client = shadowOf(web).getWebViewClient();
        int[] answers = new int[2];
        SslErrorHandler ssl = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers[0]++;
            }

            @Override
            public void cancel() {
                answers[1]++;
            }
        };
        // Site a is declined with the box checked and site b without it; a's second error is
        // cancelled with no dialog, while b shows its dialog again.
        for (String site : new String[]{"https://a.example/", "https://b.example/"}) {
            main.browser.browserManager.loadUrl(site);
            SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate(site, site, new Date(), new Date()), site);
            client.onReceivedSslError(web, ssl, error);
            AlertDialog dialog = shownAlert();
            boolean remember = site.contains("a.");
            viewsOf(dialog.getWindow().getDecorView(), CheckBox.class, new ArrayList<>()).get(0).setChecked(remember);
            press(dialog, DialogInterface.BUTTON_NEGATIVE);
            client.onReceivedSslError(web, ssl, error);
            idle();
            assertEquals(site, !remember, ShadowDialog.getLatestDialog().isShowing());
        }
        // Closing b's second warning counts as a decline, so the totals are a: 2 and b: 2, four
        // cancels and no proceeds.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertArrayEquals(new int[]{0, 4}, answers);

        int[] cancelled = new int[1];
        HttpAuthHandler auth = new HttpAuthHandler() {
            @Override
            public void cancel() {
                cancelled[0]++;
            }
        };
        client.onReceivedHttpAuthRequest(web, auth, "127.0.0.1", "realm");
        // The negative button cancels the login through the handler.
        press(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, cancelled[0]);
        // Back (or a tap outside) cancels the login as well.
        client.onReceivedHttpAuthRequest(web, auth, "127.0.0.1", "realm");
        shownAlert().cancel();
        idle();
        assertEquals(2, cancelled[0]);

        // Declining sends only the first, don't-resend, message.
        assertEquals(List.of(1), resubmit(client, web, DialogInterface.BUTTON_NEGATIVE));
    }

    // Job 22 rules: the pinned day title deletes the top day, back leaves the screen, and an empty
    // history shows its note without a day title.
    @Test
    public void historyPinnedDayDeleteAndBack() {
        AcyMain main = startMain();
        visit(main, "https://example.org/a");
        AcyHistory history = TestHost.start(AcyHistory.class, null);
        TestHost.waitFor("the history", 5000, () -> row(history, "https://example.org/a") != null);
        // The up view in the pinned header deletes the top day, which here holds the only visit.
        history.header.view.findViewById(R.id.up).performClick();
        idle();
        assertEquals(List.of(), historyRows());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        history.backButton.performClick();
        assertTrue(history.isFinishing());
        // A new screen over an empty table shows the empty view and hides the header entirely.
        AcyHistory empty = TestHost.start(AcyHistory.class, null);
        TestHost.waitFor("the empty history", 5000, () -> empty.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.header.view.getVisibility());
    }
}
