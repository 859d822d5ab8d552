/*
 * Builds a vertical address bar from its own layout, with a back button, a title, a refresh/stop
 * button, a menu button and a thin load progress strip. One click handler serves all three
 * buttons. Callers push state in through setTitle, setLoadProgress and setRefreshOrStop, and
 * register an AddressListener to receive events.
 */
package video.download.tube.player.browse.blion.widget;

import app.click.ClickHandler;
import ui.AddressListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddressBar extends LinearLayout {
    public final View backButton;
    public final Context context;
    public AddressListener eventListener;
    public final ProgressBar loadProgress;
    public final ImageView menuButton;
    public final ImageView refreshButton;
    public boolean refreshing;
    public final TextView titleView;

    public AddressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single handler instance is shared by the three buttons, so it has to tell them apart
        // by the view it is given.
        ClickHandler clickHandler = new ClickHandler(23, this);
        this.context = context;
        setOrientation(1);
        View.inflate(context, R.layout.layout_address_bar, this);
        this.backButton = findViewById(R.id.address_back);
        this.titleView = (TextView) findViewById(R.id.address_title);
        this.refreshButton = (ImageView) findViewById(R.id.addressStopAndRefresh);
        this.menuButton = (ImageView) findViewById(R.id.address_menu);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.address_loading);
        this.loadProgress = progressBar;
        // The strip starts at 50 of 100, so it is drawn half filled until the first real progress
        // value arrives.
        progressBar.setProgress(50);
        this.backButton.setOnClickListener(clickHandler);
        this.refreshButton.setOnClickListener(clickHandler);
        this.menuButton.setOnClickListener(clickHandler);
    }

    public void setEventListener(AddressListener listener) {
        this.eventListener = listener;
    }

    public void setLoadProgress(int progress) {
        this.loadProgress.setProgress(progress);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * refreshing records which icon is shown: true means a load is running and the button shows
     * stop; false means it shows refresh.
     */
    public void setRefreshOrStop(boolean refresh) {
        if (refresh) {
            this.refreshing = true;
            this.refreshButton.setImageResource(R.drawable.vector_browser_stop);
        } else {
            this.refreshing = false;
            this.refreshButton.setImageResource(R.drawable.vector_browser_refresh);
        }
    }
}
