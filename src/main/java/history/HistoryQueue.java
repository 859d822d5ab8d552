package history;

// Bookmark access handle that every browser window keeps; the requests themselves run through
// MultiHolder.execute.
public final class HistoryQueue {
    public HistoryQueue(byte unused, int kind) {
    }
}
