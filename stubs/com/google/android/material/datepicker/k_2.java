// Stand-in for Material Components (com.google.android.material): a date picker listener holder.
package com.google.android.material.datepicker;

public class k_2 {
    public Runnable onClick;

    // Runs the stored click action.
    public void h() {
        if (onClick != null) onClick.run();
    }
}
