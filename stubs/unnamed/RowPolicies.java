// Stands in for Compose foundation's rowMeasurePolicy.
package unnamed;

public final class RowPolicies {
    /**
     * The composer and changed flags are ignored, and each call builds a new policy that is never
     * remembered.
     */
    public static RowPolicy rowPolicy(Spacing arrangement, AlignmentSpec align, ComposeState composer, int changed) {
        return new RowPolicy(arrangement, align);
    }

    public static RowPolicy measurePolicy(Spacing arrangement, AlignmentSpec align, ComposeState composer, int changed) {
        return new RowPolicy(arrangement, align);
    }
}
