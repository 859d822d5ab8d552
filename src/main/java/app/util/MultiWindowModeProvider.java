/*
 * Lets callers add and remove listeners for multi-window mode changes.
 */
package app.util;

public interface MultiWindowModeProvider {
	void addOnMultiWindowModeChangedListener(O.a_2 listener);

	void removeOnMultiWindowModeChangedListener(O.a_2 listener);
}
