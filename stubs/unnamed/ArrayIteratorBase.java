// Stands in for kotlinx.collections.immutable TrieNodeBaseIterator (as bundled in the Compose runtime).
package unnamed;

import java.util.Iterator;

public abstract class ArrayIteratorBase implements Iterator {
    /** The node's buffer; its first dataSize slots hold the entries. */
    public Object[] array;
    public int dataSize;
    public int index;

    @Override
    public boolean hasNext() {
        return index < dataSize;
    }
}
