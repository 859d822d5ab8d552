// Stand-in for AndroidX CustomView (androidx.customview): ViewDragHelper under its shrunk names.
package X;

import android.content.Context;

import drag.DragHelper;

public class d_2 extends DragHelper {
    public d_2(Context context, int edgeSize) {
        super(context, edgeSize);
    }

    // continueSettling
    public boolean g() {
        return continueSettling();
    }
}
