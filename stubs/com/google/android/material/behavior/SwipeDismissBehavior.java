// Stand-in for Material Components (com.google.android.material): SwipeDismissBehavior's state.
package com.google.android.material.behavior;

import android.view.View;

import drag.DragHelper;

public class SwipeDismissBehavior {
    // a the drag helper, d the swipe direction (0 start to end, 1 end to start, 2 any).
    public DragHelper a;
    public int d = 2;

    // canSwipeDismissView
    public boolean s(View view) {
        return true;
    }
}
