// Stand-in for ??.
package source;

public class ValueSource {
}
