// Stand-in for User Messaging Platform consent (com.google.android.ump): a form failure listener that keeps the error.
package com.google.android.gms.internal.ads;

public final class Zd {
    public Z3_2 error;

    public void b(Z3_2 error) {
        this.error = error;
    }
}
