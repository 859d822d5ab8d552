/*
 * A FrameLayout that holds references to a title, a time and a length label, a play/pause and a
 * settings button and the panels. Its setters write text into those views, which the constructor
 * does not create, so they must be assigned first.
 */
package app.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ControlOverlay extends FrameLayout {

	public TextView title;
	public Context activity;
	public TextView time;
	public TextView length;
	public ControlEventListener eventListener;

	public ImageView playPauseButton;
	public ImageView settingsButton;

	public View topPanel;
	public View bottomPanel;
	public View backButton;
	public boolean streamOnly;

	public ControlOverlay(Context context) {
		super(context);
	}

	public void setEventListener(ControlEventListener listener) {
		this.eventListener = listener;
	}

	public void setLength(String text) {
		length.setText(text);
	}

	public void setTime(String text) {
		time.setText(text);
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

}
