// Stands in for kotlin.text string helpers (isBlank, trim, take) and, merged with them, Material3 Text.
package unnamed;

public final class Texts {
    private Texts() {
    }

    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static boolean isBlank(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    public static String take(String s, int n) {
        // A negative n throws StringIndexOutOfBoundsException here, where Kotlin's take throws
        // IllegalArgumentException.
        return s.substring(0, Math.min(n, s.length()));
    }

    // Material3 Text (OsmScreensKt's name for TextViews.text).
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object fontFamily,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextAppearance style,
            ComposeState c, int changed, int defaults) {
        TextViews.text(text, modifier, color, fontSize, letterSpacing, fontFamily, lineHeight, overflow, softWrap, maxLines,
                minLines, style, c, changed, defaults);
    }
}
