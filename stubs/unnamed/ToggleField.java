// Stands in for Material3's FilterChip: a platform ToggleButton under the chip content (LabeledIcons).
package unnamed;

public final class ToggleField {
    public static void option(boolean selected, BackCallback onClick, ComposeLambda label, Object modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, ComposeState c, int changed) {
        Buttons.render(NodeFactory.chip, onClick, modifier, true, selected, label, c);
    }
}
