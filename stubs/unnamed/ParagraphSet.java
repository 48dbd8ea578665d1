// Stands in for androidx.compose.ui.text.MultiParagraph.
package unnamed;

public abstract class ParagraphSet {
    public int lineCount;

    public abstract int lineEnd(int line, boolean visibleEnd);

    public abstract int lineForOffset(int offset);

    public abstract float lineTop(int line);

    public abstract int lineForVerticalPosition(float y);
}
