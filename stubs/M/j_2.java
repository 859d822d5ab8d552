// Stand-in for AndroidX Core (androidx.core): FontsContractCompat.FontInfo.
package M;

import android.net.Uri;

public class j_2 {
    public final Uri a;
    // Result code: 0 ok.
    public final int e;

    public j_2(Uri uri, int resultCode) {
        this.a = uri;
        this.e = resultCode;
    }
}
