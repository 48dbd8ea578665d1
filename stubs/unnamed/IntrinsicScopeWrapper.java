// Stands in for androidx.compose.ui.layout.IntrinsicsMeasureScope (a scope with its own layout direction).
package unnamed;

public final class IntrinsicScopeWrapper implements MeasureContext {
    public final IntrinsicScope scope;
    private final tg0 layoutDirection;

    public IntrinsicScopeWrapper(IntrinsicScope scope, tg0 layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public tg0 getLayoutDirection() {
        return layoutDirection;
    }
}
