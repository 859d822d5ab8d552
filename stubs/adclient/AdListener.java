// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the ad load listener.
package adclient;

import android.os.RemoteException;

public interface AdListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
