// Stand-in for AndroidX Lifecycle (androidx.lifecycle).
package androidx.lifecycle;

// Marker for objects whose @OnLifecycleEvent methods a Lifecycle calls.
public interface LifecycleObserver {
}
