// Stand-in for User Messaging Platform consent (com.google.android.ump): FormError.
package com.google.android.gms.internal.ads;

public final class Z3_2 {
    public final int code;
    public final String message;

    public Z3_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormError " + code + ": " + message;
    }
}
