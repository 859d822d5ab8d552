package app.callback;

// A pending result that a dismissed dialog cancels.
public interface ResultCallback {
    void cancel();
}
