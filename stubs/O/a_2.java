// Stand-in for AndroidX Core (androidx.core): androidx.core.util.Consumer.
package O;

public interface a_2<T> {
    void accept(T value);
}
