// Stand-in for AndroidX EmojiCompat (androidx.emoji2).
package w4;

import com.google.android.gms.internal.ads.wd;

/** Metadata loader callback: H = onLoaded, G = onFailed. */
public abstract class b_2 {
    public abstract void H(wd metadata);

    public abstract void G(Throwable error);
}
