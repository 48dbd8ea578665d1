/*
 * Splits laid-out text into page-sized segments for traversal, where one page is the rounded
 * height of the semantics node's bounds. getNextSegment returns a segment ending at the given
 * offset and starting about one page higher in the layout, while getPreviousSegment returns one
 * starting at the offset and reaching about one page lower. Both map offsets to lines and vertical
 * positions through the layout's paragraphs, then use getLineEnd to turn a line into a boundary
 * offset. semanticsNode and layoutResult must be assigned before any call; each read of a missing
 * value raises through RuntimeChecks.uninitialized.
 */
package unnamed;

public final class TextSegmentFinder extends SegmentIteratorBase {
	public static final TextDirection rtlDirection = TextDirection.Rtl;
	public static final TextDirection ltrDirection = TextDirection.Ltr;
	public SemanticsNodeRef semanticsNode;
	public TextLayout layoutResult;
	public static TextSegmentFinder instance;

    /**
     * Returns the line's start offset when the paragraph direction at that start differs from the
     * requested one, otherwise the line's last offset (lineEnd minus one). Example: a line
     * covering offsets 40 to 59 (lineEnd 60) in an Ltr paragraph gives 59 when Ltr is requested
     * and 40 when Rtl is requested.
     */
    public final int getLineEnd(int line, TextDirection layoutDirection) {
        TextLayout textLayoutResult = this.layoutResult;

        if (textLayoutResult == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }

        int lineStartOffset = textLayoutResult.lineStart(line);
        TextLayout textLayoutResult3 = this.layoutResult;

        if (textLayoutResult3 == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }

        TextDirection layoutDirection2 = textLayoutResult3.paragraphDirection(lineStartOffset);
        TextLayout textLayoutResult4 = this.layoutResult;

        if (layoutDirection != layoutDirection2) {
            if (textLayoutResult4 == null) {
                RuntimeChecks.uninitialized("layoutResult");

                throw null;
            }
            return textLayoutResult4.lineStart(line);
        }
        if (textLayoutResult4 == null) {
            RuntimeChecks.uninitialized("layoutResult");

            throw null;
        }
        ParagraphSet paragraphs = textLayoutResult4.paragraphs;
        return paragraphs.lineEnd(line, false) - 1;
    }

    @Override
    public final int[] getNextSegment(int current) {
        int roundToInt;
        int lineStart;
        int adjust = 0;
        // Empty text or an offset at or before 0 leaves nothing before the offset, so no segment.
        if (getText().length() <= 0 || current <= 0) {
            return null;
        }
        // An IllegalStateException while reading the node bounds yields null instead of
        // propagating.
        try {
            SemanticsNodeRef node = this.semanticsNode;
            if (node == null) {
                RuntimeChecks.uninitialized("node");
                throw null;
            }
            Bounds bounds = node.bounds();
            // Page height in pixels, for example top 100.4 and bottom 600.0 round to 500.
            roundToInt = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException e) {
            return null;
        }
        int length = getText().length();
        // Offsets past the end are clamped to the text length, so lineForOffset gets a valid
        // value.
        if (length <= current) {
            current = length;
        }

        TextLayout textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }
        int lineIndex = textLayoutResult.paragraphs.lineForOffset(current);

        TextLayout textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }
        // Vertical position one page above the top of the current line, for example line top 1200
        // minus 500 gives 700.
        float lineStart2 = textLayoutResult2.paragraphs.lineTop(lineIndex) - (float) roundToInt;
        if (lineStart2 > 0.0f) {
            TextLayout textLayoutResult3 = this.layoutResult;
            if (textLayoutResult3 == null) {
                RuntimeChecks.uninitialized("layoutResult");
                throw null;
            }
            lineStart = textLayoutResult3.paragraphs.lineForVerticalPosition(lineStart2);
        } else {
            lineStart = 0;
        }

        if (current == getText().length() && lineStart < lineIndex) {
            adjust = 1;
        }
        // Rtl is requested here, so an Ltr paragraph yields the start offset of the target line
        // and an Rtl paragraph its last offset; the segment then runs up to current.
        return getRange(getLineEnd(lineStart + adjust, rtlDirection), current);
    }

    @Override
    public final int[] getPreviousSegment(int current) {
        int roundToInt;
        // Empty text or an offset at or past the end leaves nothing after it, so no segment.
        if (getText().length() <= 0 || current >= getText().length()) {
            return null;
        }
        try {
            SemanticsNodeRef node = this.semanticsNode;
            if (node != null) {
                Bounds bounds = node.bounds();
                roundToInt = Math.round(bounds.bottom - bounds.top);
            } else {
                RuntimeChecks.uninitialized("node");
                throw null;
            }
        } catch (IllegalStateException e) {
            return null;
        }

        // Negative offsets are clamped to 0 before the line lookup.
        if (current <= 0) {
            current = 0;
        }

        TextLayout textLayoutResult = this.layoutResult;
        if (textLayoutResult == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }
        int lineIndex = textLayoutResult.paragraphs.lineForOffset(current);

        TextLayout textLayoutResult2 = this.layoutResult;
        if (textLayoutResult2 == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }
        // Vertical position one page below the top of the current line.
        float lineStart = textLayoutResult2.paragraphs.lineTop(lineIndex) + (float) roundToInt;

        TextLayout textLayoutResult3 = this.layoutResult;
        if (textLayoutResult3 == null) {
            RuntimeChecks.uninitialized("layoutResult");
            throw null;
        }
        ParagraphSet paragraphs = textLayoutResult3.paragraphs;
        // Top of the last line; a page position at or beyond it means the segment runs to the end
        // of the layout.
        float lineStart2 = paragraphs.lineTop(paragraphs.lineCount - 1);

        int lineEnd;
        TextLayout textLayoutResult4 = this.layoutResult;
        if (lineStart < lineStart2) {
            if (textLayoutResult4 == null) {
                RuntimeChecks.uninitialized("layoutResult");
                throw null;
            }
            lineEnd = textLayoutResult4.paragraphs.lineForVerticalPosition(lineStart);
        } else {
            if (textLayoutResult4 == null) {
                RuntimeChecks.uninitialized("layoutResult");
                throw null;
            }
            // Using lineCount makes lineEnd minus one the last line.
            lineEnd = textLayoutResult4.paragraphs.lineCount;
        }
        // Ltr is requested, so an Ltr paragraph gives the last offset of the line, and adding one
        // makes it exclusive: a line ending at 59 yields the end 60.
        return getRange(current, getLineEnd(lineEnd - 1, ltrDirection) + 1);
    }

}
