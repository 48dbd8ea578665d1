// Stands in for Compose UI's Color helpers: a packed colour is the ARGB int in the high 32 bits; 16 is Unspecified.
package unnamed;

public final class ColorValues {
    public static final long unspecified = 16L;
    // The content colour the containers being composed give to the texts in them (LocalContentColor).
    public static long content = of(0xFF1C1B1F);

    public static long of(int argb) {
        return ((long) argb) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static long withAlpha(float alpha, long color) {
        int argb = toArgb(color);
        return of((Math.round(alpha * 255) << 24) | (argb & 0xFFFFFF));
    }
}
