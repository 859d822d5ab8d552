// Stand-in for AndroidX CardView (androidx.cardview): a plain FrameLayout.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    // c the shadow padding, d the content padding the user set.
    public final Rect c = new Rect();
    public final Rect d = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Sets the padding around the card's content.
    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
