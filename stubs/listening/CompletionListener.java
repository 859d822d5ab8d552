// Stand-in for AndroidX WorkManager (androidx.work): a completion callback.
package listening;

public interface CompletionListener {
    void onComplete();
}
