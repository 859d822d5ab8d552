package billing;

import androidx.lifecycle.Observer;

import gp.BillingViewModel;

import java.util.List;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * Watches the owned purchases: an owned subscription product of the app is published as the
 * active subscription, which SubscribeObserver turns into the subscribed state.
 */
public final class PurchaseObserver implements Observer<List<String>> {
    @Override
    public void onChanged(List<String> owned) {
        BillingViewModel model = AcyMain.billingViewModel;
        if (model == null || owned == null) {
            return;
        }
        for (String productId : owned) {
            if (BillingViewModel.PRODUCT_IDS.contains(productId)) {
                model.subscriptions.f(productId);
                return;
            }
        }
    }
}
