// Stand-in for User Messaging Platform consent (com.google.android.ump): receives the callback a request completes with.
package app.core;

public interface CallbackReceiver {
    void setCallback(ResultCallback callback);
}
