// Stand-in for a library's component callback (marker).
package callback;

public interface ComponentCallback {
}
