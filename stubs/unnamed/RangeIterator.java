// Stands in for the iterator of kotlin.text.DelimitedRangesSequence: owner.source is the text, owner.holder maps a
// search index (Integer) to the next delimiter match as int[]{index, length}, or null when there is none.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RangeIterator implements Iterator {
    public MultiIterable owner;
    /** -1 unknown, 0 done, 1 a range is ready. */
    public int state;
    public int startIndex;
    public int searchIndex;
    private IndexRange nextItem;

    private void calcNext() {
        if (searchIndex < 0) {
            state = 0;
            nextItem = null;
            return;
        }
        CharSequence input = (CharSequence) owner.source;
        int[] match = searchIndex > input.length() ? null : (int[]) owner.holder.invoke(searchIndex);
        if (match == null) {
            nextItem = RangeUtils.until(startIndex, input.length());
            searchIndex = -1;
        } else {
            nextItem = RangeUtils.until(startIndex, match[0]);
            startIndex = match[0] + match[1];
            searchIndex = startIndex + (match[1] == 0 ? 1 : 0);
        }
        state = 1;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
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
