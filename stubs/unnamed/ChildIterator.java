// Stands in for androidx.core's ViewGroup.iterator() (kind 2).
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

/**
 * remove is not overridden, so it throws UnsupportedOperationException, whereas androidx.core's
 * iterator removes the last returned child with removeViewAt.
 */
public class ChildIterator implements Iterator<Object> {
    public ViewGroup group;
    private int index;

    public ChildIterator(byte kind) {
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public Object next() {
        Object child = group.getChildAt(index++);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }
}
