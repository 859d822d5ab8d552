// Stand-in for Google Play services (com.google.android.gms.common): a binder that receives one result code.
package app.dispatch;

import app.rpc.RemoteStub;

public class ResultStub extends RemoteStub {
    public final Receiver receiver;

    public ResultStub(Receiver receiver) {
        super(2);
        this.receiver = receiver;
    }

    public interface Receiver {
        void onResult(int code);
    }
}
