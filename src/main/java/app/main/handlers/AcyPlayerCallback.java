package app.main.handlers;

import app.player.Listener;

import eddy.base.common.BaseActivity;

/**
 * Listener that AcyPlayer and AcyLivePlayer give their player view. handled is set once the
 * orientation no longer follows the video size: by the rotate button in AcyPlayer, by the first
 * size report in AcyLivePlayer.
 */
public final class AcyPlayerCallback implements Listener {
    public BaseActivity activity;
    public boolean handled;

    public AcyPlayerCallback() {
    }

    public AcyPlayerCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
