// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package uploads;

public final class UploadPolicy {
    public static final UploadPolicy DEFAULT = new UploadPolicy();
}
