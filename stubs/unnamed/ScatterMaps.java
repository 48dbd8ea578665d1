// Stands in for the capacity helpers and the shared empty group of androidx.collection ScatterMap.
package unnamed;

public final class ScatterMaps {
    /** Control bytes of an empty table: the sentinel, then empty slots. */
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    /** The capacity needed so that n entries fit under the load factor of 7/8. */
    public static int unloadedCapacity(int n) {
        return n == 7 ? 8 : n + (n - 1) / 7;
    }

    /** The smallest 2^k - 1 at least n. */
    public static int normalizeCapacity(int n) {
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    /** How many entries a table of this capacity holds under the load factor of 7/8. */
    public static int loadedCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
