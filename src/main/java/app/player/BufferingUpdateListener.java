package app.player;

import android.media.MediaPlayer;

public interface BufferingUpdateListener extends MediaPlayer.OnBufferingUpdateListener {
}
