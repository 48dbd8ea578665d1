// Stands in for kotlin.collections.AbstractList.IteratorImpl.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator<Object> {
    private final EntryList list;
    private int index;

    public EntryIterator(EntryList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
