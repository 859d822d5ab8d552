// Stand-in for AndroidX Lifecycle (androidx.lifecycle): LifecycleOwner.
package androidx.lifecycle;

public interface t_2 {
    Lifecycle getLifecycle();
}
