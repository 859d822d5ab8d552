// Stand-in for AndroidX RecyclerView (androidx.recyclerview): laid out here as a single vertical stack.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    // checkForGaps: lays the list out again.
    public void D0() {
        requestLayout();
    }
}
