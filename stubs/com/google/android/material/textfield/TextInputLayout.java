// Stand-in for Material Components (com.google.android.material): a plain LinearLayout with the
// input frame (d) and the end icon (c.g).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public static class EndLayout {
        public final View g;

        EndLayout(View endIcon) {
            this.g = endIcon;
        }
    }

    public final EndLayout c;
    public final FrameLayout d;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new FrameLayout(context);
        c = new EndLayout(new ImageButton(context));
    }
}
