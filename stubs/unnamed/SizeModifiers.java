// Stands in for Compose foundation's size modifiers (fillMaxSize, fillMaxWidth, defaultMinSize, size).
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillSize = new FillModifier(true, true);
    public static final FillModifier fillWidth = new FillModifier(true, false);

    public static UiModifier minSize(UiModifier m, float minWidth, float minHeight) {
        UiModifier copy = UiModifier.of(m).copy();
        copy.minWidth = Float.isNaN(minWidth) ? copy.minWidth : minWidth;
        copy.minHeight = Float.isNaN(minHeight) ? copy.minHeight : minHeight;
        return copy;
    }

    /**
     * Here the last call wins, overwriting earlier sizes; in Compose the outer, first size
     * modifier wins.
     */
    public static UiModifier size(UiModifier m, float width, float height) {
        UiModifier copy = UiModifier.of(m).copy();
        copy.width = width;
        copy.height = height;
        return copy;
    }

    public static UiModifier fill(UiModifier m, boolean width, boolean height) {
        UiModifier copy = UiModifier.of(m).copy();
        copy.fillW |= width;
        copy.fillH |= height;
        return copy;
    }
}
