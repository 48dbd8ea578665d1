// Stands in for the equality of packed inline values (IntOffset equals-impl0).
package unnamed;

public final class PackedValues {
    public static boolean areSame(long a, long b) {
        return a == b;
    }
}
