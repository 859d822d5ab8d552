package app.receiver;

import android.view.View;

import app.click.ClickHandler;

import gp.BillingActivity;

/**
 * One product row of the billing screen. Its click handler (ClickHandler kind 18) buys the row's
 * product.
 */
public final class BillingHolder {
    public final BillingActivity billingActivity;
    public final PurchaseItemHolder purchaseItem;
    public final View itemView;
    public final ClickHandler purchaseClick = new ClickHandler(18, this);

    public BillingHolder(BillingActivity billingActivity, PurchaseItemHolder purchaseItem, View itemView) {
        this.billingActivity = billingActivity;
        this.purchaseItem = purchaseItem;
        this.itemView = itemView;
    }
}
