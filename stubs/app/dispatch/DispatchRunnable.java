// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; hands a sign-in reply to its callback on the callback's thread.
package app.dispatch;

import app.client.SignInCallbackStub;
import app.signin.SignInReply;

public final class DispatchRunnable implements Runnable {
    public final SignInCallbackStub callback;
    public final SignInReply reply;

    // The kind and flag are the merged-runnable markers (13, false).
    public DispatchRunnable(SignInCallbackStub callback, SignInReply reply, int kind, boolean flag) {
        this.callback = callback;
        this.reply = reply;
    }

    @Override
    public void run() {
        callback.reply = reply;
    }
}
