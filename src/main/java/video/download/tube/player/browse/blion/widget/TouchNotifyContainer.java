package video.download.tube.player.browse.blion.widget;

import app.click.MultiHandler;
import ui.TouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bumptech.glide.c_2;


import pages.SearchFragment;

/**
 * Frame layout that reacts to the start of each touch on any child without consuming it.
 */
public class TouchNotifyContainer extends FrameLayout {
    public TouchListener listener;

    public TouchNotifyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs only on ACTION_DOWN (0), once per gesture. The listener must be a MultiHandler
        // whose target is a SearchFragment, or these casts throw.
        if (this.listener != null && ev.getAction() == 0) {
            SearchFragment fragment = (SearchFragment) ((MultiHandler) this.listener).target;
            c_2.k(fragment.context, fragment.input);
        }
        // Interception is left to the default behavior.
        return super.onInterceptTouchEvent(ev);
    }

    public void setEvent(TouchListener listener) {
        this.listener = listener;
    }
}
