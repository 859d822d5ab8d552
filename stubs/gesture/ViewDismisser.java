// Stand-in for ??.
package gesture;

public interface ViewDismisser {
}
