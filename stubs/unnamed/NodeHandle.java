// Stands in for androidx.compose.foundation.gestures.PressGestureScopeImpl.
package unnamed;

public final class NodeHandle {
    public NodeHandle(GestureNode node) {
    }
}
