// Stand-in for AndroidX WorkManager (androidx.work): a ListenableWorker.Result.
package work;

public class WorkRetry extends WorkResult {
}
