// Stand-in for Material Components (com.google.android.material): SideSheetBehavior's state.
package com.google.android.material.sidesheet;

import X.d_2;

public class SideSheetBehavior {
    // i the drag helper, h the state.
    public d_2 i;
    public int h = 5;

    // setStateInternal
    public void s(int state) {
        h = state;
    }
}
