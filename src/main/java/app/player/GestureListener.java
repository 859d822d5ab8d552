package app.player;

/**
 * Callbacks for a tap and for a float progress value.
 */
public interface GestureListener {
	void onTap();

	void onProgressChanged(float progress);
}
