/*
 * Robolectric tests of the browser inside AcyMain: shared intents routed through AcyScheme, the
 * search page, page loads, the page menu, the windows sheet, web popups, the side drawers and the
 * home page. startMain, or the inline build in sharedLinkLoadsInTheOpenBrowser, fills the fields
 * main and manager that every helper reads, so it must come first. Because Robolectric's WebView
 * loads nothing, showPage replays a load by calling the WebViewClient and WebChromeClient the app
 * installed, in the order a real load reports them. Results are read from ShadowWebView records,
 * view visibility and the bottom bar's window count.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.browse.holder.BrowserView;
import app.browse.holder.CommandBus;
import app.browse.holder.TabSheet;
import pages.SearchFragment;
import tabs.TabHolder;
import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyScheme;
import video.download.tube.player.browse.blion.scene.FgtBrowser;

/** Jobs 8-15: shared links, the search page, pages, the page menu, windows, bookmarks, home. */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {

    @After
    public void endProcess() {
        TestHost.endProcess();
    }
    private final Application app = RuntimeEnvironment.getApplication();
    private AcyMain main;
    private BrowserManager manager;

    /**
     * Stores both the activity and its browser manager, which showPage, searchPage, openSheet and
     * the assertions read.
     */
    private BrowserManager startMain(Intent intent) {
        TestHost.guideDone();
        main = TestHost.start(AcyMain.class, intent);
        return manager = main.browser.browserManager;
    }

    /**
     * The cast lets Robolectric's shadow be fetched; it records the last loaded URL, the reload
     * count and the pause and destroy calls that the tests assert.
     */
    private static ShadowWebView web(BrowserView window) {
        return Shadows.shadowOf((WebView) window.webView);
    }

    /** Sends an intent to the activity the manifest picks for it; returns what that one started. */
    private Intent share(Intent intent) {
        // The manifest's resolution picks the receiving activity; that activity, built as
        // AcyScheme, must finish at once, and the result is whatever it started, or null when it
        // started nothing.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AcyScheme scheme = Robolectric.buildActivity(AcyScheme.class, intent).setup().get();
        assertTrue(scheme.isFinishing());
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** A page load in the current window as WebView reports it to the app's two clients. */
    private BrowserView showPage(String url, String title) {
        BrowserView window = manager.currentWindow;
        // loadUrl hides the home page and passes the address to the WebView; the client calls that
        // follow play the events a load would report, and the final idle runs the UI work they
        // post.
        manager.loadUrl(url);
        ShadowWebView shadow = web(window);
        shadow.getWebViewClient().onPageStarted(window.webView, url, null);
        shadow.getWebChromeClient().onReceivedTitle(window.webView, title);
        shadow.getWebChromeClient().onProgressChanged(window.webView, 100);
        shadow.getWebViewClient().onPageFinished(window.webView, url);
        ShadowLooper.idleMainLooper();
        return window;
    }

    /** Opens the page menu of the window; returns its rows (dividers left out). */
    private List<View> pageMenu(BrowserView window) {
        window.addressBar.menuButton.performClick();
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup panel = popup.getContentView().findViewById(R.id.menu_panel);
        List<View> rows = new ArrayList<>();
        // Children alternate row and divider, so stepping by two keeps the rows: five children
        // give rows at 0, 2 and 4.
        for (int i = 0; i < panel.getChildCount(); i += 2) {
            rows.add(panel.getChildAt(i));
        }
        return rows;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A finger drag across the view at mid height, from x to x (in the view's own pixels). */
    private void drag(View view, float fromX, float toX) {
        // A frame passes first, so views shown since the last one are laid out.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Touch coordinates are in window space, so the view's origin from getLocationInWindow is
        // added to the offsets; y is the view's vertical middle.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + fromX, y, 0));
        // Five moves 10 ms apart walk x in equal steps: from 2 to 202 they land at 42, 82, 122,
        // 162 and 202 past the origin, and the up comes at 60 ms.
        for (int i = 1; i <= 5; i++) {
            float x = at[0] + fromX + (toX - fromX) * i / 5;
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + toX, y, 0));
        // Idling afterwards runs work the gesture posted before the test checks results.
        ShadowLooper.idleMainLooper();
    }

    private SearchFragment searchPage() {
        // The search page lives in the value of the TabHolder that the manager holds as its
        // listener; TabHolder.openUrl creates it on first use, so this is null before the page is
        // first opened.
        return (SearchFragment) ((TabHolder) manager.eventListener).value;
    }

    private void type(SearchFragment page, String text) {
        // Idling after setText lets text-change work posted by the page run, so items and adapter
        // reflect the new text.
        page.input.setText(text);
        ShadowLooper.idleMainLooper();
    }

    // Job 8
    @Test
    public void sharedTextOpensItsLinkInTheBrowser() {
        // The shared text holds the link amid words; AcyScheme must pull out just the link and
        // start AcyMain with it as the link extra.
        Intent started = share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Look at this http://127.0.0.1:9/v?id=2 now"));
        assertEquals(AcyMain.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/v?id=2", started.getStringExtra("link"));
        // Masking checks that both flags are set without requiring the intent to carry no others.
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, started.getFlags() & flags);

        startMain(started);
        assertEquals("http://127.0.0.1:9/v?id=2", web(manager.currentWindow).getLastLoadedUrl());
        assertEquals(View.GONE, manager.home.getVisibility());
    }

    @Test
    public void sharedLinkLoadsInTheOpenBrowser() {
        TestHost.guideDone();
        // Built directly rather than through startMain so the controller is kept for delivering
        // later intents with newIntent.
        ActivityController<AcyMain> running = Robolectric.buildActivity(AcyMain.class).setup();
        main = running.get();
        manager = main.browser.browserManager;
        BrowserView window = showPage("http://127.0.0.1:9/first", "First");
        // Android hands a SINGLE_TOP|CLEAR_TOP start to the running AcyMain through onNewIntent.
        running.newIntent(share(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:9/viewed"))));
        assertEquals("http://127.0.0.1:9/viewed", web(window).getLastLoadedUrl());
        running.newIntent(share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "see http://127.0.0.1:9/sent")));
        assertEquals("http://127.0.0.1:9/sent", web(window).getLastLoadedUrl());
        assertSame(window, manager.currentWindow);
        // Shared text with no link starts nothing, and an intent without one loads nothing.
        assertNull(share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link")));
        running.newIntent(new Intent(app, AcyMain.class));
        assertEquals("http://127.0.0.1:9/sent", web(window).getLastLoadedUrl());
    }

    @Test
    public void schemeTakesWebLinksOnly() {
        Intent view = share(new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:9/a?b=c")));
        assertEquals("https://127.0.0.1:9/a?b=c", view.getStringExtra("link"));
        // Shared text without a web link, or one without its scheme, opens nothing.
        assertNull(share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "no link in here")));
        assertNull(share(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "see example.org/page")));
    }

    // Job 9
    @Test
    public void typedAddressOrWordsLoadInTheCurrentWindow() {
        startMain(null);
        // In these tests historyButton is the home page's search entry; the tap creates the search
        // page.
        manager.home.historyButton.performClick();
        SearchFragment page = searchPage();
        assertTrue(page.isVisible());
        // Go with nothing typed only closes the page.
        page.submitButton.performClick();
        assertTrue(page.isHidden());
        assertNull(web(manager.currentWindow).getLastLoadedUrl());
        manager.home.historyButton.performClick();
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(Shadows.shadowOf(keyboard).isSoftInputVisible());
        // A drag that does not move is a plain touch on the results panel, which hides the soft
        // keyboard.
        drag(page.resultsPanel, 10, 10);
        assertFalse(Shadows.shadowOf(keyboard).isSoftInputVisible());
        type(page, "example.org/a");
        page.input.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue(page.isHidden());
        BrowserView window = manager.currentWindow;
        assertEquals("https://example.org/a", web(window).getLastLoadedUrl());
        assertEquals(View.GONE, manager.home.getVisibility());

        // The address bar's back arrow opens the search page on the current address.
        window.addressBar.backButton.performClick();
        assertFalse(page.isHidden());
        assertEquals("https://example.org/a", page.input.getText().toString());
        page.clearButton.performClick();
        assertEquals("", page.input.getText().toString());
        // A space sends the text to the web search instead, with Uri.encode turning the space into
        // %20.
        type(page, "blue whale");
        page.submitButton.performClick();
        assertEquals("https://www.google.com/search?q=blue%20whale", web(window).getLastLoadedUrl());
    }

    // Job 10
    @Test
    public void hotWordsAndSuggestionsFillTheSearchPage() {
        startMain(null);
        showPage("http://127.0.0.1:9/movies", "Films");
        // Back from the window's first page shows the home page, so the search page opens over it
        // while the visited address is already recorded, as its history row below shows.
        manager.goBack();
        manager.home.historyButton.performClick();
        SearchFragment page = searchPage();
        // Hot words arrive asynchronously; waitFor polls up to 5000 ms for five of them.
        TestHost.waitFor("hot words", 5000, () -> page.adapter.getItemCount() == 5);
        TextView first = page.resultsPanel.listView.H(0).itemView.findViewById(R.id.hot_word);
        assertEquals("weather", first.getText().toString());

        // Typed words bring the matching search words and history pages, the words marked in any case.
        type(page, "Mov");
        assertEquals(2, page.items.size());
        TextView word = page.resultsPanel.listView.H(0).itemView.findViewById(R.id.hot_word);
        TextView url = page.resultsPanel.listView.H(1).itemView.findViewById(R.id.result_url);
        assertEquals("movies", word.getText().toString());
        assertEquals("http://127.0.0.1:9/movies", url.getText().toString());
        for (TextView view : new TextView[]{word, url}) {
            Spanned text = (Spanned) view.getText();
            ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            // The span starts at the lowercase mov although Mov was typed, so matching and marking
            // ignore case.
            assertEquals(text.toString().indexOf("mov"), text.getSpanStart(spans[0]));
        }
        // The typed text is matched as it is, not as a wildcard.
        type(page, "%");
        assertTrue(page.items.isEmpty());
        type(page, "movies");
        // Tapping the word row hides the page and loads a web search for the word in the current
        // window.
        page.resultsPanel.listView.H(0).itemView.performClick();
        assertTrue(page.isHidden());
        assertEquals("https://www.google.com/search?q=movies", web(manager.currentWindow).getLastLoadedUrl());
    }

    // Job 11
    @Test
    public void pageLoadUpdatesTheAddressBar() {
        startMain(null);
        BrowserView window = manager.currentWindow;
        // The first window's WebView settings are checked before any load.
        WebSettings settings = window.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.supportMultipleWindows());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());

        String url = "http://127.0.0.1:9/page";
        manager.loadUrl(url);
        ShadowWebView shadow = web(window);
        shadow.getWebViewClient().onPageStarted(window.webView, url, null);
        // Right after the start event the title shows the URL and the bar is not in its refreshing
        // state, so the refresh tap below triggers no reload.
        assertEquals(url, window.addressBar.titleView.getText().toString());
        assertFalse(window.addressBar.refreshing);
        window.addressBar.refreshButton.performClick();
        assertEquals(0, shadow.getReloadInvocations());
        shadow.getWebChromeClient().onProgressChanged(window.webView, 40);
        assertEquals(40, window.addressBar.loadProgress.progress);
        shadow.getWebChromeClient().onReceivedTitle(window.webView, "Hello page");
        assertEquals("Hello page", window.addressBar.titleView.getText().toString());
        shadow.getWebChromeClient().onProgressChanged(window.webView, 100);
        shadow.getWebViewClient().onPageFinished(window.webView, url);
        // Only after the finish event does refreshing turn true; then one tap reloads once.
        assertTrue(window.addressBar.refreshing);
        assertEquals(100, window.addressBar.loadProgress.progress);

        window.addressBar.refreshButton.performClick();
        assertEquals(1, shadow.getReloadInvocations());
    }

    // Job 12
    @Test
    public void pageMenuBookmarksSharesAndCopies() {
        startMain(null);
        String url = "http://127.0.0.1:9/news";
        BrowserView window = showPage(url, "News");
        List<View> rows = pageMenu(window);
        // The three rows are add-bookmark, share and copy, in that order as the later clicks show.
        assertEquals(3, rows.size());
        assertEquals(app.getString(R.string.add_bookmark), label(rows.get(0)));
        rows.get(0).performClick();
        // The drawer list fills asynchronously after the bookmark is added, hence the wait.
        TestHost.waitFor("bookmark list", 2000, () -> main.browser.bookmark.adapter.getItemCount() == 1);

        rows = pageMenu(window);
        rows.get(1).performClick();
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser; the wrapped send intent carries the page URL first and
        // the store details link for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(url));
        assertTrue(text.contains("details?id=" + app.getPackageName()));
        pageMenu(window).get(2).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts text ending in the separator and the page URL on the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(" <> " + url));

        // A bookmarked page offers its removal; the drawer list empties.
        rows = pageMenu(window);
        assertEquals(app.getString(R.string.remove_bookmark), label(rows.get(0)));
        rows.get(0).performClick();
        TestHost.waitFor("empty list", 2000, () -> main.browser.bookmark.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, main.browser.bookmark.emptyView.getVisibility());
    }

    /** The windows sheet, as the bottom bar's window button shows it. */
    private void openSheet() {
        main.bottomBar.windowButton.performClick();
        // The sheet opens asynchronously; the helper waits up to 2000 ms before the test touches
        // it.
        TestHost.waitFor("sheet", 2000, () -> manager.tabSheet.b.isShowing());
    }

    // Job 13
    @Test
    public void windowsSheetOpensSwitchesAndClosesWindows() {
        startMain(null);
        BrowserView first = showPage("http://127.0.0.1:9/one", "One");
        TabSheet sheet = manager.tabSheet;
        TextView count = main.findViewById(R.id.bottom_tab_num);
        openSheet();
        // openView adds a window that becomes current and shows the home page, so the count reads
        // 2.
        sheet.openView.performClick();
        BrowserView second = manager.currentWindow;
        assertEquals(2, manager.windows.size());
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, manager.home.getVisibility());

        openSheet();
        View firstRow = sheet.recyclerView.H(0).itemView;
        assertEquals("One", ((TextView) firstRow.findViewById(R.id.title)).getText().toString());
        firstRow.performClick();
        assertFalse(sheet.b.isShowing());
        assertSame(first, manager.currentWindow);
        assertEquals(View.GONE, manager.home.getVisibility());
        // Switching to first paused second, since switchTo pauses the window it leaves.
        assertTrue(web(second).wasOnPauseCalled());

        // Closing the current window makes the one before it current; closing all leaves a new one.
        openSheet();
        sheet.recyclerView.H(1).itemView.performClick();
        openSheet();
        // Row 1 was made current by the tap above; removing it at index 1 makes index max(0, 0) =
        // 0, the first window, current.
        sheet.recyclerView.H(1).itemView.findViewById(R.id.close).performClick();
        assertSame(first, manager.currentWindow);
        assertEquals("1", count.getText().toString());
        assertTrue(web(second).wasDestroyCalled());
        // shareView here closes every window; removing the last one opens a fresh window, so the
        // count stays at one and the home page shows again.
        sheet.shareView.performClick();
        assertEquals(1, manager.windows.size());
        assertTrue(web(first).wasDestroyCalled());
        assertEquals(View.VISIBLE, manager.home.getVisibility());
    }

    @Test
    public void webPopupOpensAsANewWindow() {
        startMain(null);
        BrowserView opener = showPage("http://127.0.0.1:9/one", "One");
        // The message's handler runs on the main looper; onCreateWindow must fill the
        // WebViewTransport in obj with the new window's WebView and return true.
        Message result = Message.obtain(new Handler(Looper.getMainLooper()));
        WebView.WebViewTransport transport = opener.webView.new WebViewTransport();
        result.obj = transport;
        assertTrue(web(opener).getWebChromeClient().onCreateWindow(opener.webView, false, true, result));
        ShadowLooper.idleMainLooper();
        assertEquals(2, manager.windows.size());
        BrowserView popup = manager.currentWindow;
        assertSame(popup.webView, transport.getWebView());
        // bringToFront moves a child to the end of its parent's list, so the last child is the
        // window in front.
        assertSame(popup, manager.container.getChildAt(manager.container.getChildCount() - 1));
        assertEquals("2", ((TextView) main.findViewById(R.id.bottom_tab_num)).getText().toString());
        assertEquals(View.GONE, manager.home.getVisibility());
    }

    // Job 14
    @Test
    public void bookmarkDrawerOpensBySwipeAndLoadsTheBookmark() {
        startMain(null);
        String url = "http://127.0.0.1:9/saved";
        BrowserView window = showPage(url, "Saved");
        pageMenu(window).get(0).performClick();
        FgtBrowser browser = main.browser;
        TestHost.waitFor("bookmark list", 2000, () -> browser.bookmark.adapter.getItemCount() == 1);

        DrawerLayout drawers = browser.drawerLayout;
        // The drag starts 2 px inside the right edge and ends at the middle, which opens the
        // bookmark drawer.
        drag(drawers, drawers.getWidth() - 2, drawers.getWidth() / 2f);
        assertTrue(DrawerLayout.j(browser.bookmark));
        assertEquals(View.VISIBLE, browser.bookmark.getVisibility());
        View row = browser.bookmark.listView.H(0).itemView;
        assertEquals("Saved", ((TextView) row.findViewById(R.id.accelerate)).getText().toString());
        // Loading another address first means the final check can only pass if the row tap loaded
        // the saved one.
        manager.loadUrl("http://127.0.0.1:9/other");
        row.performClick();
        assertFalse(DrawerLayout.j(browser.bookmark));
        assertEquals(url, web(window).getLastLoadedUrl());
    }

    @Test
    public void drawersOpenOnlyFromTheirEdge() {
        startMain(null);
        FgtBrowser browser = main.browser;
        DrawerLayout drawers = browser.drawerLayout;
        // A drag in the middle or outward at an edge opens nothing.
        drag(drawers, drawers.getWidth() / 2f, drawers.getWidth() - 10);
        drag(drawers, 40, 2);
        assertFalse(DrawerLayout.j(browser.mainMenu));
        assertFalse(DrawerLayout.j(browser.bookmark));
        // Only a drag starting 2 px from the left edge and moving inward opens the main menu
        // drawer.
        drag(drawers, 2, drawers.getWidth() / 2f);
        assertTrue(DrawerLayout.j(browser.mainMenu));
        // A tap beside the open drawer closes it.
        drag(drawers, drawers.getWidth() - 5, drawers.getWidth() - 5);
        assertFalse(DrawerLayout.j(browser.mainMenu));
        assertEquals(View.GONE, browser.mainMenu.getVisibility());
    }

    // Job 15
    @Test
    public void homePageOpensSearchAndFollowsPurchaseAndUpdate() {
        startMain(null);
        FgtBrowser browser = main.browser;
        assertEquals(View.VISIBLE, manager.home.getVisibility());
        // Back from a window's first page shows the home page again.
        showPage("http://127.0.0.1:9/a", "A");
        assertEquals(View.GONE, manager.home.getVisibility());
        // Back here goes through the browser manager: with the home page hidden it is consumed and
        // the activity does not finish.
        main.onBackPressed();
        assertEquals(View.VISIBLE, manager.home.getVisibility());
        assertFalse(main.isFinishing());
        drag(browser.drawerLayout, 2, browser.drawerLayout.getWidth() / 2f);
        assertTrue(DrawerLayout.j(browser.mainMenu));
        // The home page's closeButton closes the open main menu drawer.
        manager.home.closeButton.performClick();
        assertFalse(DrawerLayout.j(browser.mainMenu));

        manager.home.historyButton.performClick();
        assertTrue(searchPage().isVisible());

        // Both commands are sent before waiting; the wait covers the purchase effect, and the
        // update effects are asserted once it ends.
        CommandBus.sendCommand(main, "cmd_bus_purchase_subscription", null);
        CommandBus.sendCommand(main, "cmd_bus_update_app", null);
        TestHost.waitFor("commands", 2000, () -> manager.home.adContainer.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, manager.home.shareButton.getVisibility());
        assertEquals(View.VISIBLE, browser.mainMenu.updateBadge.getVisibility());
    }
}
