// Stand-in for AndroidX Lifecycle (androidx.lifecycle): MutableLiveData.
package androidx.lifecycle;

public class B_2<T> extends A_2<T> {
}
