/*
 * Robolectric tests for the rest of the shell. They cover process start, foreground time and the
 * relaunch of AcyMain, the guide pager, link opening and the command bus, the bottom bar, import
 * of old downloads, and the settings and about screens. It also defines find and clickInDialog,
 * which ShellJobs2Test imports: they look up a visible TextView by its text and click it in the
 * latest dialog, then run the main looper. Most tests call TestHost.guideDone before starting
 * AcyMain, and TestHost.endProcess runs after each test.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static video.download.tube.player.browse.blion.TestHost.app;
import static video.download.tube.player.browse.blion.TestHost.nextStarted;
import static video.download.tube.player.browse.blion.TestHost.prefs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.core.MultiHolder;
import video.download.tube.player.browse.blion.layer.BrowserManager;
import video.download.tube.player.browse.blion.widget.BottomBar;
import app.downloadengine.DownloadExecutor;
import app.util2.AppUtils;
import store.HistoryStore;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.primary.AcyAbout;
import video.download.tube.player.browse.blion.primary.AcySetting;
import video.download.tube.player.browse.blion.primary.GuideActivity;

/** The shell's jobs: start, guide, main screen, storage, import, bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @After
    public void endProcess() {
        TestHost.endProcess();
    }

    /** The text view showing text in the tree under root, or null. */
    static TextView find(View root, String text) {
        // A non-visible view ends the search for its whole subtree, so text on hidden or gone
        // views is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against any CharSequence, so styled or spanned text matches by
        // its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the latest dialog, which must be showing. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if no dialog was ever created or the latest one is already closed.
        assertTrue(dialog != null && dialog.isShowing());
        TextView button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("button " + text, button);
        button.performClick();
        // Click handlers may post their work, so the looper is run before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void processStartSetsUpDbPrefsAndAdHosts() throws Exception {
        // the DB "blion" with its favorite table, the ad-host list from assets
        assertEquals(0, ((java.util.List<?>) MultiHolder.getInstance().execute(new HistoryStore(22))).size());
        // The ad-host list fills in asynchronously, so the test waits for one known entry.
        TestHost.waitFor("ad hosts", 5000, () -> AppUtils.adHosts.contains("pagead2.googlesyndication.com"));
    }

    @Test
    public void foregroundTimeAndMainRelaunch() throws Exception {
        ActivityController<AcyAbout> about = Robolectric.buildActivity(AcyAbout.class).setup();
        // Sleeps just over 1 s, so at least one whole second of foreground time is added when the
        // activity pauses.
        Thread.sleep(1100);
        about.pause();
        assertTrue(prefs().getLong("app_run_times", 0) >= 1);
        // the last activity dies while AcyMain never ran: AcyMain is started on a fresh task
        about.stop().destroy();
        Intent next = nextStarted();
        // Exactly one activity was started.
        assertNull(nextStarted());
        assertEquals(AcyMain.class.getName(), next.getComponent().getClassName());
        // The mask checks that both flags are set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // while AcyMain lives, closing another screen starts nothing
        TestHost.guideDone();
        TestHost.start(AcyMain.class, next);
        Robolectric.buildActivity(AcyAbout.class).setup().pause().stop().destroy();
        assertNull(nextStarted());
    }

    @Test
    public void guideTurnsPagesAndStartsMain() {
        GuideActivity guide = TestHost.start(GuideActivity.class, null);
        ViewPager pager = guide.pager;
        // Four pages make up the guide.
        assertEquals(4, pager.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        // the page's text sits above its image, not under it
        View text = guide.findViewById(R.id.guide_top_text);
        View image = guide.findViewById(R.id.guide_image);
        // A height above 0 shows that layout ran, so the position check compares real bounds.
        assertTrue(image.getHeight() > 0 && text.getBottom() <= image.getTop());
        // a tap on a page turns to the next one and moves the white dot
        pager.getChildAt(0).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.guide_white_point,
                Shadows.shadowOf(guide.secondPage.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.guide_gray_point,
                Shadows.shadowOf(guide.firstPage.getBackground()).getCreatedFromResId());
        // The start button is searched over the whole pager, and find skips any page that isn't
        // visible.
        TextView start = find(pager, app().getString(R.string.guide_start));
        assertNotNull(start);
        start.performClick();
        assertEquals(AcyMain.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(prefs().getBoolean("finish_guide", false));
        // the next start skips the guide
        GuideActivity again = TestHost.start(GuideActivity.class, null);
        // finish_guide is now set, so a new guide finishes at once and forwards to AcyMain.
        assertTrue(again.isFinishing());
        assertEquals(AcyMain.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainScreenOpensLinkAndBrowserUrlCommand() throws Exception {
        TestHost.guideDone();
        Intent intent = new Intent(app(), AcyMain.class).putExtra("link", "http://127.0.0.1:9/a.html");
        ActivityController<AcyMain> controller = Robolectric.buildActivity(AcyMain.class, intent).setup();
        AcyMain main = controller.get();
        BrowserManager browser = main.browser.browserManager;
        // The "link" extra is loaded in the current window, and the home page is hidden.
        assertEquals("http://127.0.0.1:9/a.html", Shadows.shadowOf(browser.currentWindow.webView).getLastLoadedUrl());
        assertEquals(View.GONE, browser.home.getVisibility());
        assertEquals("1", main.bottomBar.windowCountText.getText().toString());
        assertTrue(main.bottomBar.backButton.isEnabled());
        // another screen asks for a page through the command bus
        android.os.Bundle params = new android.os.Bundle();
        params.putString("url", "http://127.0.0.1:9/b.html");
        // The command name and its "url" parameter route the request to the live AcyMain, which
        // loads it in its current window.
        app.browse.holder.CommandBus.sendCommand(main, "cmd_bus_open_browser_url", params);
        TestHost.waitFor("page b", 2000, () -> "http://127.0.0.1:9/b.html".equals(
                Shadows.shadowOf(browser.currentWindow.webView).getLastLoadedUrl()));
        // a closed main screen takes no more commands
        controller.pause().stop().destroy();
        params.putString("url", "http://127.0.0.1:9/c.html");
        // Sent to the application context after AcyMain is destroyed, so the last URL must stay
        // b.html.
        app.browse.holder.CommandBus.sendCommand(app(), "cmd_bus_open_browser_url", params);
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/b.html", Shadows.shadowOf(browser.currentWindow.webView).getLastLoadedUrl());
    }

    @Test
    public void bottomBarTabsBackForwardWindowsAndBadge() {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        BottomBar bar = main.bottomBar;
        BrowserManager browser = main.browser.browserManager;
        browser.loadUrl("http://127.0.0.1:9/a.html");
        // back on the first page of a window returns to the home page; forward hides it again
        bar.backButton.performClick();
        assertEquals(View.VISIBLE, browser.home.getVisibility());
        assertTrue(bar.forwardButton.isEnabled());
        bar.forwardButton.performClick();
        assertEquals(View.GONE, browser.home.getVisibility());
        // the windows button opens the tab sheet
        bar.windowButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // downloads tab, then the back key returns to the browser
        main.findViewById(R.id.bottom_function).performClick();
        TestHost.waitFor("downloads page", 2000, () -> main.downloadListFragment != null);
        assertTrue(main.downloadListFragment.isVisible());
        assertTrue(main.browser.isHidden());
        // Tab index 2 is the downloads page and 1 is the browser, as the checks before and after
        // the back key show.
        assertEquals(2, bar.selectedTab);
        main.onBackPressed();
        TestHost.waitFor("browser", 2000, () -> main.browser.isVisible());
        assertTrue(main.downloadListFragment.isHidden());
        assertEquals(1, bar.selectedTab);
        // on the browser the back key goes back a page, then from the home page leaves the app
        main.onBackPressed();
        assertEquals(View.VISIBLE, browser.home.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // a sniffed video shows the badge, which opens the sniff sheet
        app.download.DownloadItem item = new app.download.DownloadItem();
        item.url = "http://127.0.0.1:9/v.mp4";
        item.flags = 101;
        // The item is handed to DownloadCenter, and the bar's badge and count appear
        // asynchronously.
        app.download.DownloadCenter.getInstance().accept(item);
        TestHost.waitFor("badge", 2000, () -> bar.sniffBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", bar.sniffCountText.getText().toString());
        bar.sniffBadge.performClick();
        TestHost.waitFor("sheet", 2000, () -> main.downloadFragment.isVisible());
    }

    @Test
    public void importOldDownloadsFromPrivateFolder() throws Exception {
        // An old download sits in the app's private Downloads folder, which is where importing
        // reads from.
        File old = new File(app().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "old.mp4");
        old.getParentFile().mkdirs();
        byte[] body = "old video bytes".getBytes();
        Files.write(old.toPath(), body);
        TestHost.guideDone();
        // the host has its shared storage mounted, so downloads go to the public folder
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        AcyMain main = TestHost.start(AcyMain.class, null);
        // The import question appears after start, not at once.
        TestHost.waitFor("dialog", 2000, () -> ShadowDialog.getLatestDialog() != null);
        clickInDialog(app().getString(R.string.importAuto));
        File copy = new File(DownloadExecutor.downloadDir, "old.mp4");
        // finish_update_fold is set when the import is done, so the copy is compared only after
        // that.
        TestHost.waitFor("import", 5000, () -> prefs().getBoolean("finish_update_fold", false));
        assertArrayEquals(body, Files.readAllBytes(copy.toPath()));
        // After the import a tip dialog shows, found by its dialog_error text.
        TestHost.waitFor("tip", 2000, () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app().getString(R.string.dialog_error)) != null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void importCancelledOrNothingToImport() throws Exception {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        TestHost.guideDone();
        // an empty private folder: no question, nothing left to import
        TestHost.start(AcyMain.class, null);
        // An empty private folder means no question is asked and the import is marked done
        // straight away.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs().getBoolean("finish_update_fold", false));
        // files there and the user cancels: nothing is copied and the question comes back
        prefs().edit().putBoolean("finish_update_fold", false).commit();
        Files.write(new File(DownloadExecutor.privateDir, "old.mp4").toPath(), new byte[10]);
        TestHost.start(AcyMain.class, null);
        clickInDialog(app().getString(R.string.cancel));
        // Cancel closes the dialog and leaves the flag false, so the question is asked again on
        // the next start.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(DownloadExecutor.downloadDir, "old.mp4").exists());
        assertFalse(prefs().getBoolean("finish_update_fold", false));
    }

    @Test
    public void settingsToggleWifiOnlyAndAdFilter() {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        main.findViewById(R.id.menu_setting).performClick();
        // The settings screen is started from the intent the menu click produced.
        Intent intent = nextStarted();
        AcySetting setting = TestHost.start(AcySetting.class, intent);
        // The settings screen shows the current download folder path.
        assertEquals(DownloadExecutor.downloadDir.getAbsolutePath(), setting.pathText.getText().toString());
        assertFalse(setting.wifiOnlyCheck.checked);
        setting.wifiOnlyOption.performClick();
        assertTrue(setting.wifiOnlyCheck.checked);
        assertTrue(prefs().getBoolean("only_wifi_download", false));
        setting.adFilterOption.performClick();
        assertTrue(setting.adFilterCheck.checked);
        assertTrue(prefs().getBoolean("ad_filter", false));
        // A second click switches the ad filter off again, which the default of true in the read
        // below would otherwise hide.
        setting.adFilterOption.performClick();
        assertFalse(prefs().getBoolean("ad_filter", true));
        setting.backRow.performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndPrivacyPolicy() throws Exception {
        AcyAbout about = TestHost.start(AcyAbout.class, null);
        // The version text is the version name with a "V " in front.
        assertEquals("V 1.0", about.versionText.getText().toString());
        about.linkText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The whole privacy asset is read as UTF-8, so the dialog text must match it exactly.
        String policy = new String(app().getAssets().open("privacy").readAllBytes(), "UTF-8");
        TextView text = dialog.findViewById(R.id.tv_message);
        assertEquals(policy, text.getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(dialog.isShowing());
        about.backButton.performClick();
        assertTrue(about.isFinishing());
    }
}
