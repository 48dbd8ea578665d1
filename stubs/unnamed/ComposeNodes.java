// Stands in for Compose UI's ComposeUiNode.Constructor holder and the ComposeNode/Layout emitters the widgets use.
package unnamed;

public final class ComposeNodes {
    public static final NodeFactory nodeFactory = NodeFactory.constructor;

    // Opens a node group (closed by the caller's endGroup(true)): the view is made once and kept across compositions.
    public static void start(ComposeState c, Task factory, Object modifier) {
        c.startNode();
        if (c.inserting) {
            c.createNode(factory);
        } else {
            c.useNode();
        }
        NodeUpdates.apply(ViewSetter.modifier, c, UiModifier.of(modifier));
    }

    // Opens a layout node measured by policy (closed by the caller's endGroup(true)).
    public static void layout(ComposeState c, LayoutPolicy policy, Object modifier) {
        start(c, NodeFactory.constructor, modifier);
        NodeUpdates.apply(ViewSetter.policy, c, policy);
    }

    // Runs an optional slot in its own group; a scoped slot (RowScope, PaddingValues ...) gets scope as first argument.
    public static void slot(ComposeLambda content, boolean scoped, Object scope, ComposeState c) {
        c.startReplaceGroup(content == null ? 1 : 2);
        if (content != null && scoped) {
            content.invoke(scope, c, 0);
        } else if (content != null) {
            content.invoke(c, 0);
        }
        c.endGroup(false);
    }
}
