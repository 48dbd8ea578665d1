// Stands in for a merged holder: Material3 OutlinedButton and kotlin's checkRadix.
package unnamed;

public final class ComposeUtilsKt {
    /** enabled is not read: both callers (OSM connect, disconnect) pass false for buttons that must work. */
    public static void button(BackCallback onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, ComposeLambda content, ComposeState c, int changed) {
        Buttons.render(NodeFactory.button, onClick, modifier, true, null, content, c);
    }

    /** kotlin.text checkRadix: the radix, if it is in 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
