/*
 * Binder endpoint for ICallback. onTransact unmarshals each call's arguments, and all codes but 7
 * wrap them in Runnables posted to a main-looper Handler, so delegate methods run on the main
 * thread in posting order. Code 7 calls the delegate directly on the binder thread and marshals
 * the Bundle it returns into the reply. When delegate is null, the arguments are still read but
 * nothing is dispatched.
 */
package app.download2;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.DispatchRunnable;
import app.events.PairEventTask;
import app.remote.ICallback;
import app.tasks.SwitchTask;

public final class ServiceStub extends Binder implements ICallback {
    public final CallbackHandler delegate;
    /**
     * Created on the main looper in the constructor; every posted task runs there.
     */
    public final Handler handler;

    public ServiceStub(CallbackHandler delegate) {
        super();
        this.delegate = delegate;
        // Registers this object as the local ICallback, so an in-process queryLocalInterface finds
        // it without marshalling.
        attachInterface(this, ICallback.DESCRIPTOR);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Handler handler = this.handler;
        CallbackHandler delegate = this.delegate;
        String descriptor = ICallback.DESCRIPTOR;
        // Only user transaction codes, FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, carry the
        // interface token. System codes such as the interface query below do not, so enforcing the
        // token for them would fail.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        switch (code) {
            // Binder's INTERFACE_TRANSACTION: the reply carries only the descriptor.
            case 1598968902:
                reply.writeString(descriptor);
                return true;
            // Each case reads its arguments in the order the caller wrote them before checking
            // delegate. Cases that break return true with an empty reply.
            case 2: {
                int navigationEvent = data.readInt();
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new DispatchRunnable(this, navigationEvent, extras, 8));
                break;
            }
            case 3: {
                String callbackName = data.readString();
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new BundleTask(this, callbackName, extras, 0));
                break;
            }
            // Codes 4 and 5 write the no-exception header even when delegate is null, so callers
            // reading a reply get one.
            case 4: {
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate != null) {
                    handler.post(new SwitchTask(this, extras, 11, false));
                }
                reply.writeNoException();
                return true;
            }
            case 5: {
                String message = data.readString();
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate != null) {
                    handler.post(new BundleTask(this, message, extras, 1));
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                int requestCode = data.readInt();
                Uri uri = (Uri) com.bumptech.glide.d_2.a(data, Uri.CREATOR);
                boolean result = data.readInt() != 0;
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new UriTask(this, requestCode, uri, result, extras));
                break;
            }
            case 7: {
                String callbackName = data.readString();
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                Bundle result;
                if (delegate == null) {
                    result = null;
                } else {
                    // Called synchronously because the result must be in the reply before
                    // onTransact returns.
                    result = delegate.onEventWithResult(callbackName, extras);
                }
                reply.writeNoException();
                // A leading 1 or 0 tells the caller whether a Bundle follows; flag 1 is
                // PARCELABLE_WRITE_RETURN_VALUE.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                    return true;
                }
                reply.writeInt(0);
                return true;
            }
            case 8: {
                int first = data.readInt();
                int second = data.readInt();
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new PairEventTask(this, first, second, extras));
                break;
            }
            case 9: {
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new PostTask(this, extras, 1));
                break;
            }
            case 10: {
                int first = data.readInt();
                int second = data.readInt();
                int third = data.readInt();
                int fourth = data.readInt();
                int fifth = data.readInt();
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                // The five ints and the bundle reach the PostTask constructor, which does not
                // store them.
                handler.post(new PostTask(this, first, second, third, fourth, fifth, extras));
                break;
            }
            case 11: {
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new PostTask(this, extras, 3));
                break;
            }
            case 12: {
                Bundle extras = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                if (delegate == null) {
                    break;
                }
                handler.post(new PostTask(this, extras, 0));
                break;
            }
            default:
                // Codes outside this set go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
        return true;
    }
}
