// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a completion listener across the SDK's binder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface qa {
    void z1(List<Object> results) throws RemoteException;
}
