/*
 * A drawer that, once inflated, looks up seven menu rows and an update badge and puts one
 * ClickHandler on all seven rows. The listener from setEventListener is only stored; in the tests
 * a tap on purchaseItem starts the billing screen.
 */
package video.download.tube.player.browse.blion.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.browse.holder.OpenTarget;
import app.click.ClickHandler;

import video.download.tube.player.browse.blion.R;

/**
 * Main menu drawer: settings, history, share app, feedback, about, premium and update.
 */
public class MainMenu extends LinearLayout {
    public final Context context;
    public View menuItem1;
    public View menuItem2;
    public View menuItem3;
    public View menuItem4;
    public View menuItem5;
    public View purchaseItem;
    public View menuItem7;
    /**
     * Not a click target: the loop below leaves it out, and the tests expect it to show after the
     * update command.
     */
    public View updateBadge;
    public OpenTarget eventListener;

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ClickHandler clickHandler = new ClickHandler(11, this);
        menuItem1 = findViewById(R.id.menu_setting);
        menuItem2 = findViewById(R.id.menu_history);
        menuItem3 = findViewById(R.id.menu_share);
        menuItem4 = findViewById(R.id.menu_feedback);
        menuItem5 = findViewById(R.id.menu_about);
        // purchaseItem is the menu_premium row; clicking it in the tests starts BillingActivity.
        purchaseItem = findViewById(R.id.menu_premium);
        menuItem7 = findViewById(R.id.menu_update);
        updateBadge = findViewById(R.id.menu_update_badge);
        for (View item : new View[]{menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, purchaseItem, menuItem7}) {
            item.setOnClickListener(clickHandler);
        }
    }

    public void setEventListener(OpenTarget listener) {
        this.eventListener = listener;
    }
}
