// Stand-in for a key/value binding that is told of each new value.
package binding;

public abstract class Binding {
    public Object key;
    public Object value;

    public abstract void update(Object key, Object value);
}
