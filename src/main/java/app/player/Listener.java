package app.player;

// The listener type VideoPlayerView holds; read as a PlayerListener or PlayerCallback too.
public interface Listener extends PlayerListener {
}
