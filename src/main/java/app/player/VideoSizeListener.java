package app.player;

import android.media.MediaPlayer;

public interface VideoSizeListener extends MediaPlayer.OnVideoSizeChangedListener {
}
