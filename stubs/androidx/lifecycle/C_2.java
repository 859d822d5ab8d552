// Stand-in for AndroidX Lifecycle (androidx.lifecycle): Observer.
package androidx.lifecycle;

public interface C_2<T> {
    void onChanged(T value);
}
