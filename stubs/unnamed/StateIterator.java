// Stands in for the iterator of kotlin.sequences.GeneratorSequence (kind 0): owner.source is the first value,
// owner.holder gives each next value from the previous one; null ends the sequence.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StateIterator implements Iterator {
    public MultiIterable owner;
    /** -2 before the first value, -1 unknown, 0 done, 1 a value is ready. */
    public int state;
    private Object nextItem;

    public StateIterator(byte kind) {
    }

    private void calcNext() {
        nextItem = state == -2 ? owner.source : owner.holder.invoke(nextItem);
        state = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (state < 0) {
            calcNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = -1;
        return nextItem;
    }
}
