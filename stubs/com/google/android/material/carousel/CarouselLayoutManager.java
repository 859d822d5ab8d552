// Stand-in for Material Components (com.google.android.material): laid out as a plain list.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    // refreshKeylineState: lays the list out again.
    public void o0() {
        requestLayout();
    }
}
