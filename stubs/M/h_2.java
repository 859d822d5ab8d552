// Stand-in for AndroidX Core (androidx.core): FontsContractCompat's typeface result.
package M;

import android.graphics.Typeface;

public class h_2 {
    public final Typeface a;
    // Status: 0 ok, else the failure reason.
    public final int b;

    public h_2(Typeface typeface, int status) {
        this.a = typeface;
        this.b = status;
    }
}
