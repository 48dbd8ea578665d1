// Stands in for androidx.compose.ui.layout.Measurable (also in its IntrinsicMeasurable role).
package unnamed;

public interface MeasureInput {
}
