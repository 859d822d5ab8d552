package app.player;

/**
 * Owner of a player view (AcyPlayerCallback); the views read it back and cast it to reach their
 * activity.
 */
public interface PlayerCallback {
}
