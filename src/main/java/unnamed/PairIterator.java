/*
 * Iterates an array of alternating keys and values, returning each pair as a new mutable entry
 * tied to the owner.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PairIterator extends ArrayIteratorBase {
    public EntryOwner owner;

    @Override
    public final Object next() {
        int i = this.index;
        // Example: index 4 yields key array[4] and value array[5], leaving index at 6.
        this.index = i + 2;
        EntryOwner owner = this.owner;
        Object[] objArr = this.array;
        Object key = objArr[i];
        Object newVar = objArr[i + 1];
        MutableEntry entry = new MutableEntry(key, newVar);
        entry.owner = owner;
        entry.value = newVar;
        VarHandle.storeStoreFence();
        return entry;
    }
}
