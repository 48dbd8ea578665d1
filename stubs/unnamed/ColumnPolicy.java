// Stands in for Compose foundation's Column measure policy.
package unnamed;

public class ColumnPolicy extends RowPolicy {
    public ColumnPolicy(Spacing spacing, AlignmentSpec align) {
        super(spacing, align);
        vertical = true;
    }
}
