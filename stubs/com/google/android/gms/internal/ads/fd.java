// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface fd {
    void z(int code) throws RemoteException;
}
