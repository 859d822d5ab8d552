/*
 * Lets callers add and remove listeners for picture-in-picture mode changes.
 */
package app.util;

public interface PictureInPictureModeProvider {
	void addOnPictureInPictureModeChangedListener(O.a_2 listener);

	void removeOnPictureInPictureModeChangedListener(O.a_2 listener);
}
