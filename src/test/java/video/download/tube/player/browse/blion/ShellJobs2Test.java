/*
 * Robolectric tests that drive AcyMain through its startup jobs. These are the storage-permission
 * dialog and system prompt on a forced API 28, the remote config request answered by a local
 * TestHost.Server, the update badge and forced-update dialog that follow from it, and the rate
 * prompt timer held by RatePromptScheduler. The helpers askForStorage and fetchConfig set static
 * state that the tests share, such as Build.VERSION.SDK_INT and DownloadExecutor.pendingConfig.
 * The @After method puts the SDK level back and calls TestHost.endProcess after every test.
 * Results are read back through prefs(), static DownloadExecutor fields and Robolectric shadows of
 * the activity, its dialogs and toasts.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static video.download.tube.player.browse.blion.ShellJobsTest.clickInDialog;
import static video.download.tube.player.browse.blion.TestHost.app;
import static video.download.tube.player.browse.blion.TestHost.nextStarted;
import static video.download.tube.player.browse.blion.TestHost.prefs;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import app.browse.holder.RatePromptScheduler;
import app.downloadengine.DownloadExecutor;
import app.history.HistoryStore;
import video.download.tube.player.browse.blion.primary.AcyMain;

/** The shell's jobs: storage permission, remote config and update, rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobs2Test {
    /**
     * The one permission name that the prompt must carry and that the fake result reports back.
     */
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** Android < 10: AcyMain asks, the user taps OK, the system prompt answers with results. */
    @After
    public void platformVersion() {
        // SDK_INT is a static field shared by every test in the JVM. askForStorage sets it to 28,
        // so without this reset the next test would still run the pre-Android-10 code paths.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        TestHost.endProcess();
    }

    /** Android 9: the device this path is for (the platform under Robolectric stays SDK 35). */
    private static AcyMain askForStorage(int result, boolean rationale) {
        // API 28 is below 29, so AcyMain takes the runtime WRITE_EXTERNAL_STORAGE path instead of
        // the scoped-storage one.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // Shared storage is reported as mounted, since the granted case then expects downloads to
        // go to the public Downloads folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        // Until the user answers, downloads point at the app's private folder.
        assertEquals(DownloadExecutor.privateDir, DownloadExecutor.downloadDir);
        clickInDialog(app().getString(R.string.ok));
        ShadowActivity shadow = Shadows.shadowOf(main);
        // The system prompt is started only after the OK click has been handled, so the test polls
        // for up to 2 s.
        TestHost.waitFor("system prompt", 2000, () -> shadow.peekNextStartedActivityForResult() != null);
        // Taking the intent also removes it from the shadow's queue, so a later
        // getNextStartedActivityForResult in the caller sees the next start, such as the settings
        // page.
        Intent prompt = shadow.getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{WRITE},
                prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // A result of 0 equals PackageManager.PERMISSION_GRANTED and -1 equals PERMISSION_DENIED.
        // Only a grant is also recorded on the shadow app, so later permission checks agree with
        // the reported result.
        if (result == 0) {
            Shadows.shadowOf(app()).grantPermissions(WRITE);
        }
        // After a denial, a false rationale is how the platform signals "don't ask again". The
        // refusal test uses it to reach the settings path.
        Shadows.shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, rationale);
        // The result mirrors what the platform's permission activity returns: parallel arrays of
        // names and results in the same order.
        shadow.receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{WRITE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Runs the work posted to the main looper, so AcyMain has handled the answer before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void storagePermissionGrantedUsesPublicFolder() {
        AcyMain main = askForStorage(0, false);
        // Granted: downloads move to a "VD" folder under the public Downloads directory, and that
        // folder is created.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VD"),
                DownloadExecutor.downloadDir);
        assertTrue(DownloadExecutor.downloadDir.isDirectory());
        assertFalse(main.isFinishing());
    }

    @Test
    public void storagePermissionRefusedClosesOrOpensSettings() {
        // a plain refusal closes the app with a toast
        AcyMain main = askForStorage(-1, true);
        assertEquals(app().getString(R.string.permission_denied_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // "don't ask again": the app's settings page opens for result 1025
        main = askForStorage(-1, false);
        assertFalse(main.isFinishing());
        ShadowActivity.IntentForResult settings = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1025, settings.requestCode);
        // Exit in the first dialog closes the app
        main = TestHost.start(AcyMain.class, null);
        clickInDialog(app().getString(R.string.exit));
        assertTrue(main.isFinishing());
    }

    /** Runs the real config request against a local server at path; returns the server. */
    private static TestHost.Server fetchConfig(String path, String json) throws Exception {
        // Only "/config" is served. Any other path, such as "/missing" below, gets a 404.
        TestHost.Server server = new TestHost.Server(Map.of("/config", json.getBytes("UTF-8")), "application/json");
        Resources base = app().getResources();
        // The anonymous Resources changes only getString for remote_config_url, so the request
        // goes to the local server. Every other lookup falls through to the app's real resources.
        Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.remote_config_url ? server.url(path) : super.getString(id);
            }
        };
        DownloadExecutor.pendingConfig = true; // as at process start, until an answer settles it
        // The ContextWrapper hands HistoryStore.request the patched Resources while the rest of
        // the app context stays as it is.
        HistoryStore.request(new ContextWrapper(app()) {
            @Override
            public Resources getResources() {
                return res;
            }
        });
        // The flag clears once an answer is settled, both on success and on a 404, as
        // remoteConfigFailuresChangeNothing relies on.
        TestHost.waitFor("config", 5000, () -> !DownloadExecutor.pendingConfig);
        // The first recorded request shows that the URL came from the patched string resource.
        assertEquals("GET " + path, server.requests.get(0));
        return server;
    }

    @Test
    public void remoteConfigSavesSettingsAndOffersUpdate() throws Exception {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        // Values arrive as strings and map onto prefs: download_switch "0" gives enable_download
        // false, open_ad "1" gives open_id true, app_run_time "600" gives server_config_run_times
        // 600, and download_live_count "3" gives 3.
        TestHost.Server server = fetchConfig("/config", "{\"code\":0,\"msg\":\"ok\",\"download_switch\":\"0\","
                + "\"app_update_url\":\"http://127.0.0.1:9/new.apk\",\"app_update_version\":\"2\",\"force_update_version\":\"0\","
                + "\"open_ad\":\"1\","
                + "\"app_run_time\":\"600\",\"open_banner_ad\":\"0\",\"download_live_count\":\"3\"}");
        // The server can stop here because fetchConfig already waited for the answer.
        server.stop();
        assertFalse(prefs().getBoolean("enable_download", true));
        assertTrue(prefs().getBoolean("open_id", false));
        assertEquals(600L, prefs().getLong("server_config_run_times", 0));
        assertFalse(prefs().getBoolean("open_banner_ad", true));
        assertEquals(3, prefs().getInt("download_live_count", 0));
        // version 2 is newer than the installed 1: the menu and the home page show the update
        TestHost.waitFor("update shown", 2000, () -> main.browser.mainMenu.updateBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.browser.browserManager.home.shareButton.getVisibility());
    }

    @Test
    public void forceUpdateDialogOpensUpdateOrExitsAll() throws Exception {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        // force_update_version "0,1" contains the installed version 1, so updating to version 2 is
        // forced.
        fetchConfig("/config", "{\"app_update_url\":\"http://127.0.0.1:9/new.apk\",\"app_update_version\":\"2\","
                + "\"force_update_version\":\"0,1\"}").stop();
        // Advances the main looper by 1 s so that the forced-update dialog, which is shown later
        // rather than at once, is showing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Intent update = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://127.0.0.1:9/new.apk", update.getDataString());
        // The dialog is still showing after the update click, so its negative button can still
        // close the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void remoteConfigFailuresChangeNothing() throws Exception {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        // the server answers 404: nothing is saved
        fetchConfig("/missing", "{}").stop();
        assertFalse(prefs().contains("enable_download"));
        // a config that offers only the installed version: no update, forced or not
        fetchConfig("/config", "{\"download_switch\":\"1\",\"app_update_url\":\"http://127.0.0.1:9/new.apk\","
                + "\"app_update_version\":\"1\",\"force_update_version\":\"1\"}").stop();
        assertTrue(prefs().getBoolean("enable_download", false));
        // Waits 2 s of looper time, longer than the 1 s that shows the forced dialog in the other
        // test.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.browser.mainMenu.updateBadge.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptAfterUseThenDoneWhenRated() throws Exception {
        TestHost.guideDone();
        ActivityController<AcyMain> controller = Robolectric.buildActivity(AcyMain.class).setup();
        AcyMain main = controller.get();
        RatePromptScheduler scheduler = main.ratePromptScheduler;
        // 20 minutes in milliseconds: 20 × 60 × 1000 = 1,200,000.
        assertEquals(20 * 60 * 1000L, scheduler.remaining);
        // 20 minutes of use: the timer fires and the prompt shows
        scheduler.task.run();
        clickInDialog(app().getString(R.string.dialog_ok));
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());
        // back from the store after 2 s or more: the review counts as done
        controller.pause();
        // Sleeps 2.1 s of real time, just past the 2 s away that count as a finished review.
        Thread.sleep(2100);
        controller.resume();
        assertTrue(prefs().getBoolean("complete_a_five_star_review", false));
        // Once the review counts as done, the scheduler drops its timer.
        assertNull(scheduler.timer);
    }

    @Test
    public void ratePromptLaterAndQuickReturnAskAgain() throws Exception {
        TestHost.guideDone();
        ActivityController<AcyMain> controller = Robolectric.buildActivity(AcyMain.class).setup();
        RatePromptScheduler scheduler = controller.get().ratePromptScheduler;
        scheduler.task.run();
        clickInDialog(app().getString(R.string.menu_cancel));
        // later: asked again after at least the same time, here twice as long
        assertTrue(scheduler.remaining >= 20 * 60 * 1000L);
        // Choosing later doubles the wait: 2 × 1,200,000 = 2,400,000 ms.
        assertEquals(40 * 60 * 1000L, scheduler.remaining);
        scheduler.task.run();
        clickInDialog(app().getString(R.string.dialog_ok));
        // back from the store at once: asked again, not counted as rated
        controller.pause().resume();
        assertFalse(prefs().getBoolean("complete_a_five_star_review", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // once rated, no timer is set up
        prefs().edit().putBoolean("complete_a_five_star_review", true).commit();
        assertNull(Robolectric.buildActivity(AcyMain.class).setup().get().ratePromptScheduler.timer);
    }
}
