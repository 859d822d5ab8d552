// Stand-in for AndroidX Core (androidx.core): TypefaceCompat.
package H.g;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class a {
    // createFromFontInfo: a typeface from the first font file.
    public static Typeface r(Context context, M.j_2[] fonts, int style) {
        if (fonts.length == 0) return null;
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
