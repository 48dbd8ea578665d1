// Stands in for androidx.compose.ui.platform.AccessibilityIterators.AbstractTextSegmentIterator.
package unnamed;

public abstract class SegmentIteratorBase {
    private String text;

    public void initialize(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public abstract int[] getNextSegment(int current);

    public abstract int[] getPreviousSegment(int current);

    /** The range [start, end), or null when either end is negative or the range is empty. */
    public int[] getRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[] {start, end};
    }
}
