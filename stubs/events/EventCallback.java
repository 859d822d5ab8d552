// Stand-in for ??.
package events;

public interface EventCallback {
}
