// Stand-in for AndroidX RecyclerView (androidx.recyclerview).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    // 0 horizontal, 1 vertical.
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // findFirstVisibleItemPosition
    public int N0() {
        return view == null ? -1 : view.visiblePosition(true);
    }

    // findLastVisibleItemPosition
    public int O0() {
        return view == null ? -1 : view.visiblePosition(false);
    }
}
