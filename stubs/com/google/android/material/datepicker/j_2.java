// Stand-in for Material Components (com.google.android.material): MaterialCalendar's selector mode.
package com.google.android.material.datepicker;

public class j_2 {
    // 1 day grid, 2 year grid.
    public int e = 1;

    // setSelector
    public void h(int mode) {
        e = mode;
    }
}
