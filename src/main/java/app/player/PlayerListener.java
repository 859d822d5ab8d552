package app.player;

// The listener type VideoPlayer holds; read as a PlayerCallback too.
public interface PlayerListener extends PlayerCallback {
}
