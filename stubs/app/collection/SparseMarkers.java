// Stand-in for AndroidX Collection (androidx.collection): the DELETED marker of the sparse arrays.
package app.collection;

public final class SparseMarkers {
    public static final Object DELETED = new Object();
}
