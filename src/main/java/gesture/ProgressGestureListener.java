package gesture;

import com.bumptech.glide.f_2;

import app.player.GestureListener;
import app.player.PlayerControls;
import eddy.base.media.CLAudioPlayer;

/**
 * Seek bar listener of the floating audio player's controls (kind 21 is the only one built):
 * releasing the thumb seeks to that fraction of the duration through message 4.
 */
public final class ProgressGestureListener implements GestureListener {
    public final PlayerControls controls;

    public ProgressGestureListener(int kind, PlayerControls controls) {
        this.controls = controls;
    }

    // The audio controls never hide, so a touch on the bar needs no reaction.
    @Override
    public void onTap() {
    }

    @Override
    public void onProgressChanged(float progress) {
        CLAudioPlayer player = (CLAudioPlayer) ((f_2) controls.listener).b;
        if (player.mediaPlayer != null && player.duration > 0) {
            player.handler.removeMessages(4);
            player.handler.obtainMessage(4, (int) (progress * player.duration)).sendToTarget();
        }
    }
}
