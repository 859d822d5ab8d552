// Stand-in for AndroidX WorkManager (androidx.work): a worker's pending result.
package futures;

import concurrent.ListenableResult;

public interface PendingResult extends ListenableResult {
}
