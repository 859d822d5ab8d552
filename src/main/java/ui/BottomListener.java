package ui;

import app.ui.BottomBarListener;

/**
 * The type BottomBar holds its listener as.
 */
public interface BottomListener extends BottomBarListener {
}
