// Stand-in for ??.
package binding;

public class Binding {
}
