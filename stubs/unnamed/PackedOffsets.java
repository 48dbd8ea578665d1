// Stands in for androidx.compose.ui.geometry.Offset equality on the packed value.
package unnamed;

public final class PackedOffsets {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
