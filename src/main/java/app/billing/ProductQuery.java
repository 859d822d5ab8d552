package app.billing;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.click.MultiHandler;
import app.main.handlers.MainTask;

import billing.BillingClientCore;
import billing.BillingResponse;
import billing.ServiceBinder;
import billinglistener.ConnectionListener;
import billinglistener.PurchaseListener;

import database.DatabaseFileUtil;

import gp.BillingViewModel;

import purchase.PurchaseRecord;

import java.util.List;

/**
 * One round of billing queries: connects a billing client, loads the details of productIds and
 * the owned purchases, and hands them to the BillingViewModel that listener targets. The caller
 * sets listener right after start(); every result arrives later on the main thread.
 */
public final class ProductQuery implements ConnectionListener, PurchaseListener {
    private static final String TAG = "ProductQuery";

    public final Application application;
    public List<String> productIds;
    public boolean autoConnect;
    public boolean queryDetails;
    public boolean queryPurchases;
    public MultiHandler listener;
    public BillingClientCore client;

    public ProductQuery(Application application) {
        this.application = application;
    }

    public void start() {
        client = new BillingClientCore(application, this);
        if (autoConnect) {
            client.startConnection(this);
        }
    }

    @Override
    public void onSuccess(BillingResponse result) {
        if (queryDetails) {
            client.queryProductDetails(productIds, (response, value) -> onProducts(response, (List<PurchaseRecord>) value));
        }
        if (queryPurchases) {
            client.queryPurchases((response, value) -> {
                if (response.a == 0) {
                    model().onPurchases((List<String>) value);
                }
            });
        }
    }

    @Override
    public void onFailure(BillingResponse result) {
        Log.w(TAG, "Billing connection failed: " + result.b);
    }

    @Override
    public void onPurchasesUpdated(BillingResponse result, List purchases) {
        if (result.a == 0 && purchases != null) {
            model().onPurchases(purchases);
        } else {
            Log.i(TAG, "Purchase ended with code " + result.a + ": " + result.b);
        }
    }

    private void onProducts(BillingResponse result, List<PurchaseRecord> records) {
        if (result.a != 0) {
            Log.w(TAG, "Product query failed: " + result.b);
            return;
        }
        model().manager.setProducts(client, records);
        // MainTask's default case turns the records into product rows for the view model.
        DatabaseFileUtil delivery = new DatabaseFileUtil();
        delivery.binder = new ServiceBinder(listener);
        new Handler(Looper.getMainLooper()).post(new MainTask(delivery, 5, records));
    }

    private BillingViewModel model() {
        return (BillingViewModel) listener.target;
    }
}
