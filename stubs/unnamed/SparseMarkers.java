// Stands in for the DELETED marker of androidx.collection's sparse arrays.
package unnamed;

public final class SparseMarkers {
    public static final Object DELETED = new Object();
}
