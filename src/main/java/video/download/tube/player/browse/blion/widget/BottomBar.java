/*
 * Builds a bottom navigation bar from its own layout, with tabs, back and forward buttons, a
 * window counter and a badge counting sniffed resources. Three styled attributes give the home
 * tab's weight, an alternate weight and an animation duration; the constructor applies them before
 * the animator is built. One click handler serves all seven clickable views, and the animator
 * carries its own end and update listeners. Callers drive the bar through setters that only change
 * what is shown, and events go to the BottomListener set by setEventListener.
 */
package video.download.tube.player.browse.blion.widget;

import app.click.ClickHandler;
import ui.BottomListener;

import anim.AnimListener;

import update.UpdateListener;

import styles.Styleables;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBar extends LinearLayout {
    public final View backButton;
    public final View centerButton;
    public final ImageView homeIcon;
    public final Context context;
    public BottomListener eventListener;
    public final View forwardButton;
    /**
     * Layout weight given to the home tab at construction; it defaults to 0.1 unless attribute
     * index 1 overrides it.
     */
    public float weight;
    public final ValueAnimator animator;
    public int animDuration;
    public final View homeTab;
    public final View downloadsTab;
    public final ImageView downloadsIcon;
    public final View sniffBadge;
    public final TextView sniffCountText;
    /**
     * Alternate weight read from attribute index 2, defaulting to 1.0; the constructor only stores
     * it.
     */
    public float expandedWeight;
    public int selectedTab;
    public final View windowButton;
    public final TextView windowCountText;
    public final LinearLayout.LayoutParams weightParams;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.expandedWeight = 1.0f;
        this.weight = 0.1f;
        this.animDuration = 500;
        this.selectedTab = 1;
        AnimListener animListener = new AnimListener(2, this);
        UpdateListener updateListener = new UpdateListener(1, this);
        ClickHandler clickHandler = new ClickHandler(24, this);
        this.context = context;
        setLayoutDirection(0);
        // The defaults are set first, so a bar built without attributes keeps weight 0.1, the
        // alternate weight 1.0 and a 500 ms duration.
        if (attrs != null) {
            TypedArray array = this.context.obtainStyledAttributes(attrs, Styleables.BottomBar);
            this.expandedWeight = array.getFloat(2, this.expandedWeight);
            this.weight = array.getFloat(1, this.weight);
            this.animDuration = array.getInteger(0, this.animDuration);
            // The array is recycled after the last read and must not be used afterwards.
            array.recycle();
        }
        View.inflate(context, R.layout.layout_bottom_bar, this);
        this.homeTab = findViewById(R.id.bottom_menu);
        this.homeIcon = (ImageView) findViewById(R.id.bottom_function_hidden);
        this.downloadsTab = findViewById(R.id.bottom_function);
        this.downloadsIcon = (ImageView) findViewById(R.id.bottom_function_secondary);
        this.sniffBadge = findViewById(R.id.bottom_resource_wrap);
        this.centerButton = findViewById(R.id.bottom_center_wrap);
        this.backButton = findViewById(R.id.bottom_back);
        this.forwardButton = findViewById(R.id.bottom_forward);
        this.windowButton = findViewById(R.id.bottom_window);
        this.windowCountText = (TextView) findViewById(R.id.bottom_tab_num);
        this.sniffCountText = (TextView) findViewById(R.id.bottom_site_source_num);
        // The home tab's own LayoutParams are edited in place, so the weight takes effect at
        // the next layout. The cast holds only while the button is a LinearLayout child.
        this.weightParams = (LinearLayout.LayoutParams) this.homeTab.getLayoutParams();
        this.weightParams.weight = this.weight;
        this.homeTab.setOnClickListener(clickHandler);
        this.downloadsTab.setOnClickListener(clickHandler);
        this.sniffBadge.setOnClickListener(clickHandler);
        this.centerButton.setOnClickListener(clickHandler);
        this.backButton.setOnClickListener(clickHandler);
        this.forwardButton.setOnClickListener(clickHandler);
        this.windowButton.setOnClickListener(clickHandler);
        this.animator = new ValueAnimator();
        // The duration is read only here, so changing animDuration later does not change the
        // animator.
        this.animator.setDuration(this.animDuration);
        this.animator.addListener(animListener);
        this.animator.addUpdateListener(updateListener);
        // The home icon starts fully transparent and the center button fully opaque.
        this.homeIcon.setAlpha(0.0f);
        this.centerButton.setAlpha(1.0f);
    }

    public void setEventListener(BottomListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * A disabled button is also dimmed to half opacity, and enabling restores full opacity; each
     * branch sets both together so the look always matches the state.
     */
    public void setBackStatus(boolean enabled) {
        if (enabled) {
            this.backButton.setEnabled(true);
            this.backButton.setAlpha(1.0f);
            return;
        }
        this.backButton.setEnabled(false);
        this.backButton.setAlpha(0.5f);
    }

    public void setForwardStatus(boolean enabled) {
        if (enabled) {
            this.forwardButton.setEnabled(true);
            this.forwardButton.setAlpha(1.0f);
            return;
        }
        this.forwardButton.setEnabled(false);
        this.forwardButton.setAlpha(0.5f);
    }

    public void setWindowCount(int count) {
        // The window count is shown as a plain number with no cap, unlike the sniff badge.
        this.windowCountText.setText(String.valueOf(count));
    }

    public void setSniffCount(int number) {
        // Zero or a negative number hides the badge (GONE), so a "0" is never shown; a positive
        // number shows it, capped at 99, so 150 displays as 99 and 7 as 7.
        if (number <= 0) {
            this.sniffBadge.setVisibility(8);
            return;
        }
        this.sniffBadge.setVisibility(0);
        if (number > 99) {
            number = 99;
        }
        this.sniffCountText.setText(String.valueOf(number));
    }
}
