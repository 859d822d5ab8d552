// Stand-in for User Messaging Platform consent (com.google.android.ump): an SDK error with its code.
package app.core;

import com.google.android.gms.internal.ads.Z3_2;

public final class AdError extends RuntimeException {
    public final int code;

    public AdError(int code, String message) {
        super(message);
        this.code = code;
    }

    public Z3_2 toError() {
        return new Z3_2(code, getMessage());
    }

    public Z3_2 toFormError() {
        return toError();
    }
}
