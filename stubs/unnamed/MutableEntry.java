// Stands in for kotlinx.collections.immutable MutableMapEntry (key, value and the iterator that owns it).
package unnamed;

public final class MutableEntry {
    public final Object key;
    public Object value;
    public EntryOwner owner;

    public MutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
