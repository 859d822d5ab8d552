package app.player;

// Event listener of the audio PlayerControls, as ActionClickListener reads it.
public interface PlayerControlsListener {
}
