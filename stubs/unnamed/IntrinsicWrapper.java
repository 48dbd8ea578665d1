// Stands in for androidx.compose.ui.layout.DefaultIntrinsicMeasurable (nothing here measures through it).
package unnamed;

public final class IntrinsicWrapper implements MeasureInput {
    public IntrinsicWrapper(MeasureInput measurable, IntrinsicKind minMax, IntrinsicAxis widthHeight, byte kind) {
    }
}
