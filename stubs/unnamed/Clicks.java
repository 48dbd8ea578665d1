// Stands in for Compose foundation's Modifier.combinedClickable(enabled, onLongClick, onClick).
package unnamed;

public final class Clicks {
    public static ModifierChain clickable(ModifierElement m, boolean enabled, BackCallback onLongClick, BackCallback onClick) {
        // Writes the handlers into fields of a copy of m, so any earlier handlers on it are
        // replaced; Compose instead chains a new element.
        UiModifier copy = UiModifier.of(m).copy();
        copy.clickEnabled = enabled;
        copy.onLongClick = onLongClick;
        copy.onClick = onClick;
        return copy;
    }
}
