// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope.
package unnamed;

public interface DrawingScope {
    /** The DrawContext: a ComponentHolder whose state is a ConfigStorage and whose store is the transform. */
    ComponentHolder drawContext();
}
