// Stands in for Material3's Text: a platform TextView node.
package unnamed;

public final class TextViews {
    static final TextAppearance body = new TextAppearance(16, false);

    // Defaults mask: bit 1 modifier, bit 2 color, bit 17 style; the other parameters keep their defaults.
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object fontFamily,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextAppearance style,
            ComposeState c, int changed, int defaults) {
        ComposeNodes.start(c, NodeFactory.text, (defaults & 2) != 0 ? null : modifier);
        NodeUpdates.apply(ViewSetter.text, c, text);
        NodeUpdates.apply(ViewSetter.color, c, (defaults & 4) != 0 || color == ColorValues.unspecified ? ColorValues.content : color);
        NodeUpdates.apply(ViewSetter.style, c, (defaults & 0x20000) != 0 || style == null ? body : style);
        c.endGroup(true);
    }
}
