// Stands in for Material3's Switch: a platform Switch node.
package unnamed;

public final class Switches {
    // No defaults mask is passed: enabled=false there is a placeholder, so the switch stays enabled.
    public static void toggle(boolean checked, ComposeModifier onCheckedChange, UiModifier modifier, boolean enabled,
            Object colors, ComposeState c, int changed) {
        ComposeNodes.start(c, NodeFactory.toggle, modifier);
        NodeUpdates.apply(ViewSetter.callback, c, onCheckedChange);
        NodeUpdates.apply(ViewSetter.checked, c, checked);
        c.endGroup(true);
    }
}
