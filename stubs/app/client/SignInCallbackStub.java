// Stand-in for Google Sign-In (com.google.android.gms.auth): signed out; the binder that receives sign-in callbacks.
package app.client;

import android.os.Handler;

import app.rpc.RemoteStub;
import app.signin.SignInReply;

public class SignInCallbackStub extends RemoteStub {
    public final Handler handler;
    public SignInReply reply;

    public SignInCallbackStub(Handler handler) {
        super(1);
        this.handler = handler;
    }
}
