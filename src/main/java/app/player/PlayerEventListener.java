package app.player;

// The listener type PlayerControls holds (com.bumptech.glide.f_2 kind 13).
public interface PlayerEventListener extends PlayerControlsListener {
}
