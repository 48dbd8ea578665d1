// Stands in for androidx.collection.LongSparseArray (keys sorted over [0, count), removed slots marked DELETED).
package unnamed;

import java.util.Arrays;

public final class LongSparseMap {
    public boolean garbage;
    public int count;
    public long[] keys = new long[4];
    public Object[] values = new Object[4];

    private void gc() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            Object value = values[i];
            if (value != SparseMarkers.DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    values[i] = null;
                }
                kept++;
            }
        }
        garbage = false;
        count = kept;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return count;
    }

    public long keyAt(int index) {
        if (garbage) {
            gc();
        }
        return keys[index];
    }

    public Object valueAt(int index) {
        if (garbage) {
            gc();
        }
        return values[index];
    }

    public void put(long key, Object value) {
        int i = ArraySearch.binarySearch(keys, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (i < count && values[i] == SparseMarkers.DELETED) {
            keys[i] = key;
            values[i] = value;
            return;
        }
        if (garbage && count >= keys.length) {
            gc();
            i = ~ArraySearch.binarySearch(keys, count, key);
        }
        if (count >= keys.length) {
            // Doubling the count here differs from LongSparseArray only in capacity: that class
            // grows to an ideal array size for count + 1. Key order and lookups are the same.
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public void remove(long key) {
        int i = ArraySearch.binarySearch(keys, count, key);
        if (i >= 0 && values[i] != SparseMarkers.DELETED) {
            values[i] = SparseMarkers.DELETED;
            garbage = true;
        }
    }
}
