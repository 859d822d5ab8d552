// Stand-in for AndroidX Core (androidx.core): CancellationSignal-like token for a dispatched request.
package sync;

public class CompletionToken {
    public volatile boolean cancelled;
}
