// Stands in for Compose foundation's LayoutWeightElement (RowScope.weight).
package unnamed;

public final class Weight extends WeightModifier {
    public Weight(float weight, boolean fill) {
        super(weight, fill);
    }
}
