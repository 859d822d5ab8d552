// Stand-in for ??.
package app.shape;

public class ScrollStrategy {
}
