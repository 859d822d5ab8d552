package player;

// Owner of the floating audio player (MainListener, which holds AcyMain).
public interface PlayerListener {
}
