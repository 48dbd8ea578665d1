// Stands in for androidx.compose.foundation.gestures.PressGestureScopeImpl.
package unnamed;

public final class NodeHandle {
    public final GestureNode node;

    public NodeHandle(GestureNode node) {
        this.node = node;
    }
}
