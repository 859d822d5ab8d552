// Stand-in for AndroidX WorkManager (androidx.work): ListenableWorker.Result.
package work;

public abstract class WorkResult {
}
