package app.player;

import android.media.MediaPlayer;

public interface ErrorListener extends MediaPlayer.OnErrorListener {
}
