// Stand-in for AndroidX RecyclerView (androidx.recyclerview): the holder ViewInfoStore keys by.
package app.recycler;

public class ItemHolder {
}
