package app.purchase;

import android.util.Log;

import app.purchase.model.ProductWrapper;

import billing.BillingClientCore;

import purchase.PurchaseRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the subscription products the app sells and their loaded details, and the billing client
 * that launches a purchase. The client and the details come from the latest product query.
 */
public final class BillingManager {
    public BillingClientCore client;
    public final ArrayList<ProductWrapper> skus = new ArrayList<>();
    private final List<String> productIds;

    public BillingManager(List<String> productIds) {
        this.productIds = productIds;
    }

    public boolean contains(String productId) {
        return productIds.contains(productId);
    }

    public void log(String message) {
        Log.w("BillingManager", message);
    }

    public void setProducts(BillingClientCore client, List<PurchaseRecord> records) {
        this.client = client;
        skus.clear();
        for (PurchaseRecord record : records) {
            skus.add(new ProductWrapper(record.detail));
        }
    }
}
