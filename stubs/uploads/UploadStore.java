// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package uploads;

/** Stored events waiting for upload. */
public interface UploadStore {
}
