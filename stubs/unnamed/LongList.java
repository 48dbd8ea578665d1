// Stands in for androidx.collection.MutableLongList.
package unnamed;

/**
 * Holds at most 16 values: unlike MutableLongList, nothing here grows it.
 */
public final class LongList {
    public long[] content = new long[16];
    public int size;

    public boolean contains(long value) {
        for (int i = 0; i < size; i++) {
            if (content[i] == value) {
                return true;
            }
        }
        return false;
    }

    public boolean remove(long value) {
        for (int i = 0; i < size; i++) {
            if (content[i] == value) {
                System.arraycopy(content, i + 1, content, i, size - i - 1);
                size--;
                return true;
            }
        }
        return false;
    }
}
