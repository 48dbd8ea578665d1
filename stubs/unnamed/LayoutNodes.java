// Stands in for Compose UI's ComposeUiNode.Constructor holder.
package unnamed;

public final class LayoutNodes {
    public static final Task factory = NodeFactory.constructor;
}
