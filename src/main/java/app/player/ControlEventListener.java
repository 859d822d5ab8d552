package app.player;

// Event listener of the live player's ControlOverlay (app.bridge.LiveControlBridge).
public interface ControlEventListener {
}
