// Stand-in for Google Mobile Ads (com.google.android.gms.ads): holds a completion listener.
package adclient;

import com.google.android.gms.internal.ads.qa;

public final class CompleteHolder {
    public final qa callback;

    public CompleteHolder(qa callback) {
        this.callback = callback;
    }
}
