// Stand-in for Material Components (com.google.android.material): BottomSheetBehavior's state.
package com.google.android.material.bottomsheet;

import android.view.View;

import drag.DragHelper;

public class BottomSheetBehavior {
    // w system bar top inset, v bottom inset, m gesture inset bottom; o..u which insets pad or
    // offset the sheet; L the state; M the drag helper.
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int L = 4;
    public DragHelper M;
    public View sheet;

    // setStateInternal
    public void D(int state) {
        L = state;
    }

    // updatePeekHeight: lays the sheet out again.
    public void J() {
        if (sheet != null) sheet.requestLayout();
    }
}
