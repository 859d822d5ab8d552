package gp;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.B_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import app.billing.ProductQuery;
import app.purchase.BillingManager;
import app.receiver.BroadcastDispatcher;
import app.receiver.ReceiverItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Billing state shared by the main screen and the billing screen: the subscription products and
 * the owned purchases. While the main screen lives, every connectivity broadcast with a network
 * starts a product query (BroadcastDispatcher kind 0).
 */
public class BillingViewModel extends ViewModel implements LifecycleObserver {
    public static final List<String> PRODUCT_IDS = Arrays.asList("fast_vd_week", "fast_vd_month", "fast_vd_three");

    public final Application application;
    public final BillingManager manager = new BillingManager(PRODUCT_IDS);
    public ProductQuery productQuery;
    // The product rows, the owned product ids, and the id of an active subscription.
    public final B_2<List<ReceiverItem>> productLiveData = new B_2<>();
    public final B_2<List<String>> purchases = new B_2<>();
    public final B_2<String> subscriptions = new B_2<>();
    // The latest owned product ids, as last published on purchases.
    public List<String> owned = Collections.emptyList();
    private final BroadcastDispatcher connectivityReceiver = new BroadcastDispatcher(0, this);

    public BillingViewModel(Application application) {
        this.application = application;
    }

    public void onPurchases(List<String> owned) {
        this.owned = owned;
        purchases.f(owned);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        application.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        application.unregisterReceiver(connectivityReceiver);
        if (productQuery != null) {
            productQuery.client.endConnection();
        }
    }
}
