// Stands in for the unidentified enum that is the kind component of ConfigEntry (no constants are named by the code).
package unnamed;

public enum EntryKind {
}
