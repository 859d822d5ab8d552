// Stand-in for Google Mobile Ads (com.google.android.gms.ads): sends requests to the ad service.
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public final class AdRequestLoader {
    public final Context context;
    public final Service service;

    public AdRequestLoader(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    public interface Service {
        void loadAd(Bundle request) throws RemoteException;
    }
}
