// Stands in for Compose foundation's columnMeasurePolicy.
package unnamed;

public final class ColumnPolicies {
    public static ColumnPolicy columnPolicy(Spacing arrangement, AlignmentSpec align, ComposeState composer, int changed) {
        return new ColumnPolicy(arrangement, align);
    }
}
