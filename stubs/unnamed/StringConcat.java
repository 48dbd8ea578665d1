// Stands in for string-template concatenations R8 outlined.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
