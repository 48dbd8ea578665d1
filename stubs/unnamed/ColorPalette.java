// Stands in for Material3's ColorScheme (the light scheme's values that the screens read).
package unnamed;

public class ColorPalette {
    public static final ColorPalette light = new ColorPalette();

    public long primary = ColorValues.of(0xFF3F51B5);
    public long onPrimary = ColorValues.of(0xFFFFFFFF);
    public long surface = ColorValues.of(0xFFFFFBFE);
    public long onSurface = ColorValues.of(0xFF1C1B1F);
    public long surfaceVariant = ColorValues.of(0xFFE7E0EC);
    public long mutedText = ColorValues.of(0xFF49454F);
    public long outlineVariant = ColorValues.of(0xFFCAC4D0);
    public long error = ColorValues.of(0xFFB3261E);
}
