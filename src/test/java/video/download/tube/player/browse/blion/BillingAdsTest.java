/*
 * Robolectric tests of the subscription screen and of ads startup, driven through AcyMain. Each
 * test starts the main screen with startMain, moves the paused main looper's clock with idle, and
 * triggers the billing query with a connectivity broadcast, while
 * BillingClientCore.setTestPurchase decides which product the store reports as owned. Outcomes are
 * read from the subscribe flag in the blion preferences and from ad container visibility.
 */
package video.download.tube.player.browse.blion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.Arrays;

import billing.BillingClientCore;
import eddy.base.common.AdManager;
import eddy.base.common.AdsInitializer;
import gp.BillingActivity;
import video.download.tube.player.browse.blion.primary.AcyMain;

/** Jobs 59 (buy a subscription) and 60 (consent and ads). Billing is never paid here. */
@RunWith(RobolectricTestRunner.class)
public class BillingAdsTest {
    /**
     * The same preferences file the app writes its subscribe flag to;
     * subscriberGetsNoConsentAndNoAds writes it directly before start.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("blion", 0);

    @After
    public void clearTestPurchase() {
        // The test purchase is cleared first, so a product set by one test is not reported as
        // owned in the next.
        BillingClientCore.setTestPurchase(null);
        TestHost.endProcess();
    }

    private static void idle(long ms) {
        // Runs every task due within ms of looper time without real waiting, so timeouts such as
        // the billing loading limit can be reached at once.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static AcyMain startMain() {
        TestHost.guideDone();
        AcyMain main = TestHost.start(AcyMain.class, null);
        // The 100 ms idle lets work posted during start run before the test looks at the screen.
        idle(100);
        return main;
    }

    // The system tells the app that the network is up (Android sends it when the receiver registers).
    private static void networkUp(AcyMain main) {
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(100);
    }

    private static BillingActivity open(AcyMain from) {
        // The purchase tap must have started BillingActivity; that same intent is then used to
        // build it and run it through setup up to visible.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
    }

    // The ads SDK has not been started yet in this process.
    private static void adsNotStarted() {
        // Both values are static, so they keep whatever an earlier start left unless reset here.
        AdsInitializer.started.set(false);
        AdManager.interstitialAd = null;
    }

    @Test
    public void subscriptionScreenFromMenuEndsUnpaid() {
        AcyMain main = startMain();
        main.browser.mainMenu.purchaseItem.performClick();
        BillingActivity billing = open(main);
        assertTrue(billing.loadingDialog.isShowing());

        // The connectivity broadcast is what sends the product query; the three ids checked next
        // are the ones asked for.
        networkUp(main);
        assertEquals(Arrays.asList("fast_vd_week", "fast_vd_month", "fast_vd_three"), AcyMain.billingViewModel.productQuery.productIds);
        // The store has nothing to sell here: the list is empty and the loading dialog goes.
        assertFalse(billing.loadingDialog.isShowing());
        assertEquals(0, billing.productList.getChildCount());
        assertEquals(View.VISIBLE, billing.emptyView.getVisibility());

        // With nothing to buy, the subscribe tap leaves the flag false and the home ad still
        // showing.
        billing.subscribeButton.performClick();
        idle(100);
        assertFalse(prefs.getBoolean("subscribe", false));
        assertEquals(View.VISIBLE, main.browser.browserManager.home.adContainer.getVisibility());
        billing.findViewById(R.id.billing_close).performClick();
        assertTrue(billing.isFinishing());
    }

    @Test
    public void loadingGivesUpWithoutNetwork() {
        AcyMain main = startMain();
        main.browser.mainMenu.purchaseItem.performClick();
        BillingActivity billing = open(main);
        // The dialog still shows at 9000 ms and is gone by 10100 ms, so the loading limit falls in
        // between.
        idle(9000);
        assertTrue(billing.loadingDialog.isShowing());
        idle(1100);
        assertFalse(billing.loadingDialog.isShowing());
    }

    @Test
    public void onlyAnOwnedSubscriptionOfTheAppMakesVip() {
        AcyMain main = startMain();
        main.findViewById(R.id.bottom_function).performClick();
        main.findViewById(R.id.bottom_resource_wrap).performClick();
        idle(100);
        View homeAd = main.browser.browserManager.home.adContainer;

        // A purchase of a product not among the app's ids leaves the flag false and the ad in
        // place.
        BillingClientCore.setTestPurchase("some_other_product");
        networkUp(main);
        assertFalse(prefs.getBoolean("subscribe", false));
        assertEquals(View.VISIBLE, homeAd.getVisibility());

        BillingClientCore.setTestPurchase("fast_vd_month");
        networkUp(main);
        assertTrue(prefs.getBoolean("subscribe", false));
        // cmd_bus_purchase_subscription hides every ad and VIP container.
        assertEquals(View.GONE, homeAd.getVisibility());
        assertEquals(View.GONE, main.downloadFragment.adContainer.getVisibility());
        assertEquals(View.GONE, main.downloadListFragment.container.getVisibility());
    }

    @Test
    public void consentThenAdsStartOnce() {
        adsNotStarted();
        startMain();
        assertTrue(AdsInitializer.started.get());
        assertNotNull(AdManager.interstitialAd);

        // The main screen again (reopened from the launcher): the ads SDK is not started twice, so
        // no new interstitial is requested.
        AdManager.interstitialAd = null;
        startMain();
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void subscriberGetsNoConsentAndNoAds() {
        adsNotStarted();
        // commit writes synchronously, so the flag is stored before AcyMain starts.
        prefs.edit().putBoolean("subscribe", true).commit();
        AcyMain main = startMain();
        main.findViewById(R.id.bottom_resource_wrap).performClick();
        idle(100);
        // For a subscriber the ads SDK stays unstarted, no interstitial or download ad holder
        // exists and the ad container is gone.
        assertFalse(AdsInitializer.started.get());
        assertNull(AdManager.interstitialAd);
        assertNull(main.downloadFragment.adHolder);
        assertEquals(View.GONE, main.downloadFragment.adContainer.getVisibility());
    }
}
