/*
 * Boxes an int emoji support mode with value equality and readable names: 0 is Default, 1 is None,
 * 2 is All, and any other value describes itself as an Invalid(value=...) string.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class EmojiSupportMatch {
    public int value;

    public static final EmojiSupportMatch box(int value) {
        EmojiSupportMatch match = new EmojiSupportMatch();
        match.value = value;
        // Orders the write of value before any later store of the returned reference.
        VarHandle.storeStoreFence();
        return match;
    }

    public static String describe(int value) {
        if (value == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (value == 1) {
            return "EmojiSupportMatch.None";
        }
        if (value == 2) {
            return "EmojiSupportMatch.All";
        }
        return StringConcat.surround(value, "Invalid(value=", ")");
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || ((object instanceof EmojiSupportMatch && value == ((EmojiSupportMatch) object).value));
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return describe(value);
    }
}
