/*
 * Base Binder whose incoming calls are handled according to kind. Each kind checks the interface
 * token for user call codes and offers higher system codes to Binder first. Kind 0 then delegates
 * to handleTransaction. Kind 1 reads sign-in callback parcels, and for code 8 posts the reply to
 * the SignInCallbackStub's handler. Any other kind casts itself to ResultStub and passes code 1's
 * int result to its receiver. Subclasses must pass a kind that matches their type.
 */
package app.rpc;

import app.signin.AuthResult;
import app.signin.SignInRecord;
import app.signin.SignInReply;

import app.dispatch.DispatchRunnable;
import app.dispatch.ResultStub;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.connection.ConnectionOutcome;
import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Lq;

import app.client.SignInCallbackStub;

public abstract class RemoteStub extends Binder implements IInterface {
    public final int kind;

    /**
     * Unlike the descriptor constructor, this one calls no attachInterface.
     */
    public RemoteStub(int kind) {
        this.kind = kind;
    }

    /**
     * Registers this object as the local interface for descriptor and uses kind 0.
     */
    public RemoteStub(String descriptor) {
        this.kind = 0;
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    /**
     * Hook for kind 0: return true when code was handled. The default handles nothing.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        switch (kind) {
            case 0:
                // User codes must carry this interface's token. A system code falls through to the
                // handling below only when Binder does not take it.
                if (code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                return handleTransaction(code, data, reply);
            case 1:
                if (code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                // Codes 3, 4, 6, 7 and 9 only read and check their parcels; only 8 acts on its
                // data. Any unlisted code returns false and writes no reply.
                switch (code) {
                    case 3:
                        ConnectionOutcome outcome = (ConnectionOutcome) ParcelReader.readParcelable(data, ConnectionOutcome.CREATOR);
                        AuthResult authResult = (AuthResult) ParcelReader.readParcelable(data, AuthResult.CREATOR);
                        ParcelReader.ensureConsumed(data);
                        break;
                    case 4:
                        Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                        ParcelReader.ensureConsumed(data);
                        break;
                    case 6:
                        Status status2 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                        ParcelReader.ensureConsumed(data);
                        break;
                    case 7:
                        Status status3 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelReader.ensureConsumed(data);
                        break;
                    case 8:
                        SignInReply signInReply = (SignInReply) ParcelReader.readParcelable(data, SignInReply.CREATOR);
                        ParcelReader.ensureConsumed(data);
                        // Kind 1 must only be used by SignInCallbackStub, or this cast throws
                        // ClassCastException.
                        SignInCallbackStub callbackStub = (SignInCallbackStub) this;
                        DispatchRunnable dispatch = new DispatchRunnable(callbackStub, signInReply, 13, false);
                        // The reply is posted to the stub's handler instead of being processed on
                        // the Binder thread.
                        callbackStub.handler.post(dispatch);
                        break;
                    case 9:
                        SignInRecord record = (SignInRecord) ParcelReader.readParcelable(data, SignInRecord.CREATOR);
                        ParcelReader.ensureConsumed(data);
                        break;
                    default:
                        return false;
                }
                // Every handled code writes a no-exception header so the caller sees success.
                reply.writeNoException();
                return true;
            default:
                if (code <= IBinder.LAST_CALL_TRANSACTION) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                // The cast comes before the code check, so any kind other than 0 and 1 must be a
                // ResultStub, even for unknown codes.
                ResultStub resultStub = (ResultStub) this;
                switch (code) {
                    case 1:
                        int resultCode = data.readInt();
                        int unused = com.google.android.gms.internal.play_billing.d_2.a;
                        int dataAvail = data.dataAvail();
                        // Any bytes left after the int mean the parcel does not match; 4 unread
                        // bytes, for example, throw BadParcelableException.
                        if (dataAvail > 0) {
                            throw new BadParcelableException(Lq.k(dataAvail, "Parcel data not fully consumed, unread size: "));
                        }
                        // Returns true without writeNoException, unlike kind 1.
                        resultStub.receiver.onResult(resultCode);
                        return true;
                    default:
                        return false;
                }
        }
    }
}
