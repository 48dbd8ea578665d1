// Stands in for androidx.collection.internal.ContainerHelpers.binarySearch(LongArray, Int, Long).
package unnamed;

public final class ArraySearch {
    /** The index of value in the first size sorted elements, or ~insertionPoint when absent. */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
