// Stands in for kotlinx.collections.immutable MutableMapEntry (its value and the iterator that owns it).
package unnamed;

public final class MutableEntry {
    public Object value;
    public EntryOwner owner;

    public MutableEntry(Object key, Object value) {
    }
}
