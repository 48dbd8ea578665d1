// Stands in for a mutable two-slot holder (R8-shared class).
package unnamed;

public final class ValuePair {
    public Object first;
    public Object second;
}
