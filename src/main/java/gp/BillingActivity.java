/*
 * Shows the subscription products. onCreate leaves at once if the shared view model is missing;
 * otherwise it builds the screen, opens the loading dialog, posts the time-out and observes the
 * product list. Each delivery closes the dialog, rebuilds every row and selects the first one, and
 * the subscribe button buys the selected row's product. onDestroy cancels the time-out and closes
 * the dialog.
 */
package gp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.ActionRunner;
import app.receiver.BillingHolder;
import app.receiver.PurchaseItemHolder;
import app.receiver.ReceiverItem;

import eddy.base.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import video.download.tube.player.browse.blion.R;

/**
 * The subscription screen: lists the products the view model publishes, lets the user pick one
 * and buys it with the subscribe button. A loading dialog shows until the products arrive or the
 * time-out passes.
 */
public class BillingActivity extends BaseActivity {
    /**
     * After ten seconds the loading dialog closes, even if no product list has come.
     */
    private static final long LOADING_TIMEOUT_MS = 10000L;

    // Shared with the main screen, which sets it in onCreate.
    public static BillingViewModel viewModel;

    public final Handler handler = new Handler(Looper.getMainLooper());
    // ActionRunner kind 7 removes itself and closes the loading dialog.
    public final ActionRunner timeoutTask = new ActionRunner(7, this);
    public ProgressDialog loadingDialog;
    public LinearLayout productList;
    public TextView emptyView;
    public View subscribeButton;
    public final ArrayList<BillingHolder> rows = new ArrayList<>();
    public BillingHolder selected;

    // The subscribe button (browse.holder.ClickHandler kind 3): buys the selected product.
    public static void startPurchase(BillingActivity activity) {
        // Does nothing until a row is selected, which showProducts does whenever the list is not
        // empty.
        if (activity.selected != null) {
            activity.selected.purchaseClick.onClick(activity.subscribeButton);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Billing needs the main screen's view model.
        if (viewModel == null) {
            finish();
            return;
        }
        setContentView(R.layout.acy_billing);
        productList = findViewById(R.id.billing_products);
        emptyView = findViewById(R.id.billing_empty);
        subscribeButton = findViewById(R.id.billing_subscribe);
        subscribeButton.setOnClickListener(new app.browse.holder.ClickHandler(3, this));
        findViewById(R.id.billing_close).setOnClickListener(view -> finish());
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.billing_loading));
        loadingDialog.show();
        // Posted before observing, so the dialog still closes if products never arrive.
        handler.postDelayed(timeoutTask, LOADING_TIMEOUT_MS);
        viewModel.productLiveData.d(this, this::showProducts);
    }

    private void showProducts(List<ReceiverItem> items) {
        // Closes the loading dialog now, without waiting for the delayed post.
        timeoutTask.run();
        // A later delivery replaces the list, so the old rows and the old selection go first.
        productList.removeAllViews();
        rows.clear();
        selected = null;
        List<String> owned = viewModel.owned;
        LayoutInflater inflater = getLayoutInflater();
        for (ReceiverItem item : items) {
            View row = inflater.inflate(R.layout.item_billing_product, productList, false);
            ((TextView) row.findViewById(R.id.billing_item_title)).setText(item.title);
            ((TextView) row.findViewById(R.id.billing_item_price)).setText(item.id);
            // owned must not be null here; a product already in it is marked consumed.
            boolean consumed = owned.contains(item.detail.productId);
            BillingHolder holder = new BillingHolder(this, new PurchaseItemHolder(item.detail, consumed), row);
            row.setOnClickListener(view -> select(holder));
            rows.add(holder);
            productList.addView(row);
        }
        if (!rows.isEmpty()) {
            // Starting with the first product selected lets the subscribe button work without a
            // tap.
            select(rows.get(0));
        }
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void select(BillingHolder holder) {
        selected = holder;
        int color = getResources().getColor(R.color.billing_row_selected, getTheme());
        for (BillingHolder row : rows) {
            // Only the chosen row is highlighted; 0 makes the others transparent.
            row.itemView.setBackgroundColor(row == holder ? color : 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending time-out from running after the activity is gone.
        handler.removeCallbacks(timeoutTask);
        // Null when onCreate left early because the view model was missing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
