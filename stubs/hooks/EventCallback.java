// Stand-in for ??.
package hooks;

public interface EventCallback {
}
