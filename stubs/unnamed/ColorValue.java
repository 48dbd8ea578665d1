// Stands in for androidx.compose.ui.graphics.Color (the boxed value class and its alpha).
package unnamed;

import android.util.Half;

public final class ColorValue {
    public final long packed;

    private ColorValue(long packed) {
        this.packed = packed;
    }

    public static Object box(long packed) {
        return new ColorValue(packed);
    }

    /** sRGB colors keep alpha in the top byte; other color spaces as a half float at bit 6. */
    public static float alpha(long packed) {
        if ((packed & 0x3FL) == 0L) {
            return ((packed >>> 56) & 0xFFL) / 255.0f;
        }
        return Half.toFloat((short) ((packed >>> 6) & 0xFFFFL));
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
