// Stand-in for Material Components (com.google.android.material): a plain FrameLayout that keeps
// its last window insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class CollapsingToolbarLayout extends FrameLayout {
    public WindowInsetsCompat A;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
