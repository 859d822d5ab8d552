/*
 * Wraps an AcyMain reference as a PlayerListener; it declares no methods of its own and only holds
 * the activity.
 */
package app.main.handlers;

import player.PlayerListener;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * 持有 AcyMain 的 PlayerListener 实现
 */
public final class MainListener implements PlayerListener {
    public final AcyMain activity;

    public MainListener(AcyMain activity) {
        this.activity = activity;
    }
}
