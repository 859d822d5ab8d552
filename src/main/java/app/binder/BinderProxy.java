/*
 * Wraps an IBinder for parcel calls. transact makes a blocking call with flags 0 and rethrows any
 * exception the remote side wrote into the reply. It always recycles the request parcel.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements BinderInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * The caller owns the returned reply and must recycle it. On a RuntimeException the reply is
     * recycled here before the rethrow.
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
