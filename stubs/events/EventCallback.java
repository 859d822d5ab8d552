// Stand-in for a library's event callback (marker).
package events;

public interface EventCallback {
}
