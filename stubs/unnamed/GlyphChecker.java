// Stands in for androidx.emoji2.text.DefaultGlyphChecker.
package unnamed;

import android.text.TextPaint;

/**
 * Holds only DefaultGlyphChecker's state; unlike emoji2, it has no hasGlyph check.
 */
public class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();
    public TextPaint paint;
}
