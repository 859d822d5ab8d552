// Stand-in for Google Play services (com.google.android.gms.common): ApiException.
package o2;

import com.google.android.gms.common.api.Status;

public final class d_2 extends Exception {
    public final Status status;

    public d_2(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
