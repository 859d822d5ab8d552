package widget;

import android.content.Context;
import android.widget.ProgressBar;

// Spinner that VideoPlayerView shows while the live stream opens or buffers.
public final class ControlsView extends ProgressBar {
    public ControlsView(Context context) {
        super(context);
    }
}
