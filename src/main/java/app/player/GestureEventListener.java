package app.player;

// Event listener of GestureControlView (app.core.PlayerControlBridge).
public interface GestureEventListener {
}
