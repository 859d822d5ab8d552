package app.core;

import app.player.GestureEventListener;
import app.player.PlaybackSpeed;
import app.player.VideoPlayer;

/**
 * Event listener of AcyPlayer's GestureControlView: the controls reach their VideoPlayer through
 * it.
 */
public final class PlayerControlBridge implements GestureEventListener {
    public final VideoPlayer player;

    public PlayerControlBridge(VideoPlayer player) {
        this.player = player;
    }

    public final void setSpeed(PlaybackSpeed speed) {
        player.setSpeed(speed);
    }
}
