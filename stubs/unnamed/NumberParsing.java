// Stands in for kotlin.text toDoubleOrNull / toLongOrNull.
package unnamed;

public final class NumberParsing {
    private NumberParsing() {
    }

    public static Double toDoubleOrNull(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLongOrNull(String s) {
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
