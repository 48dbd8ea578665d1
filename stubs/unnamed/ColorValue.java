// Stands in for androidx.compose.ui.graphics.Color (the boxed value class and its alpha).
package unnamed;

public final class ColorValue {
    public final long packed;

    private ColorValue(long packed) {
        this.packed = packed;
    }

    public static Object box(long packed) {
        return new ColorValue(packed);
    }

    /** The alpha is the top byte of the packed ARGB (ColorValues); Unspecified (16) has alpha 0. */
    public static float alpha(long packed) {
        return (packed >>> 56) / 255.0f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
