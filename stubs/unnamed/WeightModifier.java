// Stands in for Compose foundation's LayoutWeightElement (RowScope.weight).
package unnamed;

public class WeightModifier extends UiModifier {
    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.weightFill = fill;
    }
}
