// Stand-in for AndroidX Emoji2 (androidx.emoji2): FontRequestEmojiCompatConfig's metadata loader.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public class o {
    public final Context a;
    public final Object d = new Object();
    // The loader callback; cleared by a().
    public w4.b_2 h;
    private final FontRequest request;

    public o(Context context, FontRequest request, w4.b_2 callback) {
        this.a = context;
        this.request = request;
        this.h = callback;
    }

    // fetchFonts: the first font the provider returns.
    public M.j_2 d() {
        try {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, request);
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContract.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
            return new M.j_2(fonts[0].getUri(), fonts[0].getResultCode());
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
    }

    // cleanUp
    public void a() {
        synchronized (d) {
            // Only the callback is cleared here, while the real loader's clean-up also drops its
            // content observer, handler callbacks and executor.
            h = null;
        }
    }
}
