// Stands in for androidx.compose.ui.node.NodeCoordinator.
package unnamed;

public abstract class NodeCoordinator extends MeasuredElement implements Coordinates {
    public LayoutTreeNode layoutTreeNode;

    /** Converts a packed Offset from source's space into this coordinator's local space. */
    public abstract long localPositionOf(Coordinates source, long position);
}
