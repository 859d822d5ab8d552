// Stand-in for ??.
package callback;

public interface ComponentCallback {
}
