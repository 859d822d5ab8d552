// Stand-in for AndroidX RecyclerView (androidx.recyclerview): StaggeredGridLayoutManager's full-span item.
package app.recycler;

public class SpanItem {
    public int position;
}
