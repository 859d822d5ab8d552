// Stand-in for ??.
package executor;

public class TaggedValue {
}
