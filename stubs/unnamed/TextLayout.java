// Stands in for androidx.compose.ui.text.TextLayoutResult.
package unnamed;

public abstract class TextLayout {
    public ParagraphSet paragraphs;

    public abstract int lineStart(int line);

    public abstract TextDirection paragraphDirection(int offset);
}
