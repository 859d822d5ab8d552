package app.player;

import android.media.MediaPlayer;

public interface PreparedListener extends MediaPlayer.OnPreparedListener {
}
