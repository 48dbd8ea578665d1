// Stands in for Compose foundation's rowMeasurePolicy.
package unnamed;

public final class RowLayouts {
    public static RowPolicy measurePolicy(Spacing arrangement, AlignmentSpec align, ComposeState composer, int changed) {
        return new RowPolicy(arrangement, align);
    }
}
