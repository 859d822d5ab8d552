// Stand-in for AndroidX Core (androidx.core): androidx.core.util.Consumer.
package function;

public interface ValueConsumer {
    void accept(Object value);
}
