// Stands in for the parent entries iterator of a kotlinx.collections.immutable persistent-map builder.
package unnamed;

public class EntryOwner {
}
