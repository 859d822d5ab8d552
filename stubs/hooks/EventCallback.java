// Stand-in for a library's event hook (marker).
package hooks;

public interface EventCallback {
}
