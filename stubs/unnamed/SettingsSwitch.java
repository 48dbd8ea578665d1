// Stands in for Material3's Switch.
package unnamed;

public final class SettingsSwitch {
    public static void render(boolean checked, ComposeModifier onCheckedChange, UiModifier modifier, boolean enabled,
            Object colors, ComposeState c, int changed) {
        // Switches.toggle ignores enabled and colors, unlike Material3's Switch, which honours
        // both.
        Switches.toggle(checked, onCheckedChange, modifier, enabled, colors, c, changed);
    }
}
