// Stands in for the iterator of kotlin.sequences.TransformingSequence.
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
    public MultiIterable owner;
    public Iterator source;

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return owner.holder.invoke(source.next());
    }
}
