// Stands in for a registered saveable value provider (a () -> Any? kept in a ListStore list).
package unnamed;

public interface ListEntry {
}
