// Stands in for androidx.compose.ui.layout.IntrinsicMinMax.
package unnamed;

public enum IntrinsicKind {
    Min,
    Max
}
