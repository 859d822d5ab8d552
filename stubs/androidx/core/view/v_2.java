// Stand-in for AndroidX Core (androidx.core): NestedScrollingParent marker.
package androidx.core.view;

public interface v_2 {
}
