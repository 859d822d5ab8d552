// Stand-in for a releasable resource handle.
package util;

public interface Releasable {
    void release();
}
