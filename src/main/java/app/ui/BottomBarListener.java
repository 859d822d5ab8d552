package app.ui;

/**
 * Receiver of the bottom bar's button events (AcyMain's SniffListener).
 */
public interface BottomBarListener {
}
