package app.player;

import android.media.AudioManager;

public interface NoOpStubFocusChangeListener extends AudioManager.OnAudioFocusChangeListener {
}
