// Stands in for androidx.compose.ui.node.LayoutNode.
package unnamed;

public abstract class LayoutTreeNode {
    public abstract boolean isAttached();
}
