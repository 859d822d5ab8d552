/*
 * A FrameLayout whose inflation looks up four children and gives the close and search buttons one
 * shared ClickHandler, and whose CommandBus is registered for the purchase command only while the
 * view is attached. The tests show a tap on historyButton opening the search page and one on
 * closeButton closing the main menu drawer.
 */
package video.download.tube.player.browse.blion.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.browse.holder.CommandBus;
import app.browse.holder.HostHolder;
import app.click.ClickHandler;

import video.download.tube.player.browse.blion.R;

/**
 * Home page over the browser windows: the search entry opens the search page. The ad container
 * goes away on a purchase and the update note shows when a new version is out.
 */
public class BrowserHome extends FrameLayout {
    public View closeButton;
    public View historyButton;
    public View adContainer;
    public View shareButton;
    public HostHolder eventListener;
    public final CommandBus commandBus = new CommandBus(1, this);

    public BrowserHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // One handler instance serves both buttons; adContainer and shareButton get no click
        // listener here.
        ClickHandler clickHandler = new ClickHandler(8, this);
        closeButton = findViewById(R.id.home_close);
        historyButton = findViewById(R.id.home_search);
        adContainer = findViewById(R.id.home_ad_container);
        // shareButton is the home_update view, the one the tests expect to show after the update
        // command.
        shareButton = findViewById(R.id.home_update);
        closeButton.setOnClickListener(clickHandler);
        historyButton.setOnClickListener(clickHandler);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        commandBus.register(getContext(), "cmd_bus_purchase_subscription");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        commandBus.unregister();
    }

    public void setEventListener(HostHolder listener) {
        this.eventListener = listener;
    }
}
