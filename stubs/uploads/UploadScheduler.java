// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package uploads;

import defaults.DefaultImpl;
import providers.LazyValue;
import settings.AppSettings;

/**
 * Only keeps its constructor arguments and schedules no uploads.
 */
public final class UploadScheduler {
    public final DefaultImpl clock;
    public final AppSettings settings;
    public final UploadPolicy policy;
    public final UploadStore store;
    public final LazyValue context;

    public UploadScheduler(DefaultImpl clock, AppSettings settings, UploadPolicy policy, UploadStore store, LazyValue context) {
        this.clock = clock;
        this.settings = settings;
        this.policy = policy;
        this.store = store;
        this.context = context;
    }
}
