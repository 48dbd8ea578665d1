// Stands in for Compose foundation's LayoutWeightElement (RowScope.weight).
package unnamed;

public final class WeightSpec extends WeightModifier {
    public WeightSpec(float weight, boolean fill) {
        super(weight, fill);
    }
}
