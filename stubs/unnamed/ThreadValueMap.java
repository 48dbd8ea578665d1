// Stands in for Compose runtime ThreadMap (sorted thread ids and their values).
package unnamed;

public class ThreadValueMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** The index of key, or a negative number when absent. */
    public int indexOf(long key) {
        return java.util.Arrays.binarySearch(keys, 0, size, key);
    }

    /** A new map with key set to value (keys stay sorted). */
    public ThreadValueMap withValue(long key, Object value) {
        int at = -indexOf(key) - 1;
        long[] k = new long[size + 1];
        Object[] v = new Object[size + 1];
        System.arraycopy(keys, 0, k, 0, at);
        System.arraycopy(values, 0, v, 0, at);
        k[at] = key;
        v[at] = value;
        System.arraycopy(keys, at, k, at + 1, size - at);
        System.arraycopy(values, at, v, at + 1, size - at);
        return new ThreadValueMap(size + 1, k, v);
    }
}
