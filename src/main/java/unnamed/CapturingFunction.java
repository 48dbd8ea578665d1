// Stands in for R8-merged Function1 lambdas that capture one value (kind 16: SwipeToDismissBox's positional
// threshold, 56.dp in px; kind 23: WorkManager's work-state query for the "osm-upload" tag).
package unnamed;

public final class CapturingFunction implements UnaryFunction {
    public final byte kind;
    public Object captured;

    public CapturingFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        if (kind == 16) {
            return 56f * ((DensityInfo) captured).getDensity();
        }
        return ((WorkSpecQueries) captured).forTag("osm-upload");
    }
}
