// Stands in for androidx.compose.ui.layout.IntrinsicMeasureScope.
package unnamed;

public interface IntrinsicScope {
    LayoutDirection getLayoutDirection();
}
