package app.player;

import android.media.MediaPlayer;

public interface SeekCompleteListener extends MediaPlayer.OnSeekCompleteListener {
}
