// Stand-in for AndroidX Lifecycle (androidx.lifecycle).
package androidx.lifecycle;

public interface Observer<T> extends C_2<T> {
}
