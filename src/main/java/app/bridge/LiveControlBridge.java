package app.bridge;

import app.player.ControlEventListener;
import app.player.VideoPlayerView;

/**
 * Event listener of AcyLivePlayer's ControlOverlay: the overlay buttons reach the player view
 * through it.
 */
public final class LiveControlBridge implements ControlEventListener {
    public final VideoPlayerView player;

    public LiveControlBridge(VideoPlayerView player) {
        this.player = player;
    }
}
