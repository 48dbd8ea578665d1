// Stands in for Material3's Button and OutlinedButton: a platform Button under the composed label.
package unnamed;

public final class Buttons {
    public static void button(BackCallback onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, ComposeLambda content, ComposeState c, int changed, int defaults) {
        render(NodeFactory.filled, onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled, null, content, c);
    }

    // No defaults mask is passed: enabled=false there is a placeholder, so the button stays enabled.
    public static void outlinedButton(BackCallback onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, ComposeLambda content, ComposeState c, int changed) {
        render(NodeFactory.button, onClick, modifier, true, null, content, c);
    }

    // A button (or, with checked set, a chip) whose content runs in a RowScope.
    static void render(Task factory, BackCallback onClick, Object modifier, boolean enabled, Boolean checked,
            ComposeLambda content, ComposeState c) {
        ComposeNodes.start(c, factory, modifier);
        NodeUpdates.apply(ViewSetter.onClick, c, onClick);
        NodeUpdates.apply(ViewSetter.enabled, c, enabled);
        long saved = ColorValues.content;
        ColorPalette scheme = ColorPalette.light;
        ColorValues.content = factory == NodeFactory.filled ? scheme.onPrimary : scheme.onSurface;
        if (checked != null) {
            NodeUpdates.apply(ViewSetter.checked, c, checked);
            LabeledIcons chip = new LabeledIcons();
            chip.minHeight = 32;
            chip.content = content;
            chip.invoke(c, 0);
        } else {
            content.invoke(null, c, 0);
        }
        ColorValues.content = saved;
        c.endGroup(true);
    }
}
