// Stand-in for Google Mobile Ads (com.google.android.gms.ads): a banner load request.
package ads;

import adclient.AdRequestData;

public class AdRequestSpec {
    public final AdRequestData requestData;

    public AdRequestSpec(AdRequestData requestData) {
        this.requestData = requestData;
    }
}
