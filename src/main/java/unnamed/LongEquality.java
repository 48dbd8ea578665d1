/*
 * Tests two long values for equality with a plain primitive comparison.
 */
package unnamed;

public abstract class LongEquality implements Comparable {
    public static final boolean longsEqual(long a, long b) {
        return a == b;
    }
}
