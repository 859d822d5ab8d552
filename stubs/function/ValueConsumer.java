// Stand-in for ??.
package function;

public class ValueConsumer {
}
