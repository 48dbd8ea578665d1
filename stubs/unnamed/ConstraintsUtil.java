// Stands in for androidx.compose.ui.unit.Constraints(minWidth, maxWidth, minHeight, maxHeight) with Kotlin's
// default mask (bit 0 minWidth = 0, bit 1 maxWidth = Infinity, bit 2 minHeight = 0, bit 3 maxHeight = Infinity).
// The packing is this stand-in's own: four 16-bit fields, maxWidth highest, 0xFFFF meaning Infinity.
package unnamed;

public final class ConstraintsUtil {
    public static final int INFINITY = Integer.MAX_VALUE;

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultMask) {
        if ((defaultMask & 1) != 0) minWidth = 0;
        if ((defaultMask & 2) != 0) maxWidth = INFINITY;
        if ((defaultMask & 4) != 0) minHeight = 0;
        if ((defaultMask & 8) != 0) maxHeight = INFINITY;
        return field(maxWidth) << 48 | field(minWidth) << 32 | field(maxHeight) << 16 | field(minHeight);
    }

    private static long field(int size) {
        if (size == INFINITY) {
            return 0xFFFFL;
        }
        if (size < 0 || size >= 0xFFFF) {
            throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
        }
        return size;
    }
}
