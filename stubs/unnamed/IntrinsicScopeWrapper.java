// Stands in for androidx.compose.ui.layout.IntrinsicsMeasureScope (a scope with its own layout direction).
package unnamed;

public final class IntrinsicScopeWrapper implements MeasureContext {
    private final tg0 layoutDirection;

    public IntrinsicScopeWrapper(IntrinsicScope scope, tg0 layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    @Override
    public tg0 getLayoutDirection() {
        return layoutDirection;
    }
}
