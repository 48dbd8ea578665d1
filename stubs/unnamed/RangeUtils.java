// Stands in for kotlin.ranges `until` (Int until Int).
package unnamed;

public final class RangeUtils {
    public static IndexRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IndexRange(1, 0);
        }
        return new IndexRange(from, to - 1);
    }
}
