// Stands in for androidx.compose.ui.node.PointerInputModifierNode.
package unnamed;

public interface PointerInputHandler {
    void onPointerEvent(PointerEventData event, EventPass pass, long boundsSize);

    void onCancel();
}
