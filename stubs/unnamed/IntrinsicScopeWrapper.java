// Stands in for androidx.compose.ui.layout.IntrinsicsMeasureScope (a scope with its own layout direction).
package unnamed;

public final class IntrinsicScopeWrapper implements MeasureContext {
    private final LayoutDirection layoutDirection;

    public IntrinsicScopeWrapper(IntrinsicScope scope, LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
