/*
 * A mutable triple of two strings and a kind with value-based equals and hashCode: the strings
 * compare through SharedContent.areEqual and the kind by reference.
 */
package unnamed;

public final class ConfigEntry {
    public String first;
    public String second;
    public EntryKind kind;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            Class cls = obj.getClass();
            if (ConfigEntry.class != cls) {
                return false;
            }
            ConfigEntry other = (ConfigEntry) obj;
            if (!SharedContent.areEqual(this.first, other.first)) {
                return false;
            }
            if (!SharedContent.areEqual(this.second, other.second)) {
                return false;
            }
            if (this.kind != other.kind) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // first is dereferenced without a null check, while a null second contributes 0.
        int i = this.first.hashCode() * 31;
        String second = this.second;
        // The running sum passes through HashUtils.combineBoolean with false and 31 before kind's
        // hash is added.
        int e = HashUtils.combineBoolean(false, (i + (second != null ? second.hashCode() : 0)) * 31, 31);
        return this.kind.hashCode() + e;
    }
}
