// Stand-in for Google Mobile Ads (com.google.android.gms.ads): turns a request into what the ad service takes.
package adclient;

import android.content.Context;
import android.os.Bundle;

public final class AdRequestParcels {
    public static Bundle create(Context context, AdRequestData request) {
        Bundle parcel = new Bundle();
        parcel.putString("package", context.getPackageName());
        return parcel;
    }
}
