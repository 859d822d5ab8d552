package app.player;

import android.media.MediaPlayer;

public interface InfoListener extends MediaPlayer.OnInfoListener {
}
