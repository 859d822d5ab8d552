// Stand-in for AndroidX Core (androidx.core): ViewCompat.
package androidx.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class X_2 {
    // Per-view animator cache.
    public static final WeakHashMap<View, f0_2> a = new WeakHashMap<>();

    // animate()
    public static f0_2 a(View view) {
        f0_2 animator = a.get(view);
        if (animator == null) {
            animator = new f0_2(view);
            a.put(view, animator);
        }
        return animator;
    }

    // onApplyWindowInsets
    public static E0_2 i(View view, E0_2 insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.w);
        return result == insets.w ? insets : new E0_2(result);
    }

    // dispatchApplyWindowInsets
    public static E0_2 b(View view, E0_2 insets) {
        WindowInsets result = view.dispatchApplyWindowInsets(insets.w);
        return result == insets.w ? insets : new E0_2(result);
    }

    // saveAttributeDataForStyleable
    public static void m(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        // This is called with no API-level check and always with a style resource of 0; ViewCompat
        // skips the call below API 29, where the platform method does not exist.
        view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
    }
}
