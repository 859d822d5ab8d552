// Stand-in for a holder of the current value that bindings copy.
package source;

public class ValueSource {
    public Object value;
}
