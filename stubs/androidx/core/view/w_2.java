// Stand-in for AndroidX RecyclerView (androidx.recyclerview): ItemAnimator.ItemHolderInfo.
package androidx.core.view;

public class w_2 {
}
