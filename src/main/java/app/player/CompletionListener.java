package app.player;

import android.media.MediaPlayer;

public interface CompletionListener extends MediaPlayer.OnCompletionListener {
}
