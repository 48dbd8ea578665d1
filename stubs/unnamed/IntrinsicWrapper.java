// Stands in for androidx.compose.ui.layout.DefaultIntrinsicMeasurable (R8-merged; kind 2 is the one used).
package unnamed;

public final class IntrinsicWrapper implements MeasureInput {
    public final MeasureInput measurable;
    public final IntrinsicKind minMax;
    public final IntrinsicAxis widthHeight;
    public final byte kind;

    public IntrinsicWrapper(MeasureInput measurable, IntrinsicKind minMax, IntrinsicAxis widthHeight, byte kind) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
        this.kind = kind;
    }
}
