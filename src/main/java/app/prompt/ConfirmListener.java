package app.prompt;

public interface ConfirmListener {
    // true when every permission asked for is granted; false ends the app.
    void onConfirmExit(boolean confirmed);
}
