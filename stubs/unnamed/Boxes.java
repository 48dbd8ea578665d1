// Stands in for Compose foundation's FlowRow: children in rows that wrap; the content runs in a FlowRowScope.
package unnamed;

public final class Boxes {
    public static void arrange(Object modifier, Spacing horizontal, Object vertical, Object overflow, int maxItems, int maxLines,
            ComposeLambda content, ComposeState c, int changed) {
        RowPolicy policy = new RowPolicy(horizontal, LayoutConstants.top);
        policy.wrap = true;
        ComposeNodes.layout(c, policy, modifier == null ? SizeModifiers.fillWidth : modifier);
        content.invoke(null, c, 0);
        c.endGroup(true);
    }
}
