// Stand-in for Google UMP (com.google.android.ump).
package loader;

/** Loads the consent form's resources. */
public interface ResourceLoader {
}
