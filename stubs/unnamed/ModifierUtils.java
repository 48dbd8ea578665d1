// Stands in for Compose UI's materializeModifier, Modifier.layoutId and Modifier.background.
package unnamed;

public final class ModifierUtils {
    public static UiModifier materialize(ComposeState composer, UiModifier m) {
        return UiModifier.of(m);
    }

    // The chip's policy places its children in order, so the id is not kept.
    public static UiModifier layoutId(UiModifier m, String id) {
        return UiModifier.of(m);
    }

    public static UiModifier background(UiModifier m, long color) {
        UiModifier copy = UiModifier.of(m).copy();
        copy.background = color;
        return copy;
    }
}
