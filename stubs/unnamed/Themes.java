// Stands in for Material3's LocalColorScheme and contentColorFor.
package unnamed;

public final class Themes {
    public static final LocalKey colorScheme = ColorLocals.colors;

    public static long contentColorFor(long color, ComposeState c) {
        ColorPalette scheme = (ColorPalette) c.consume(colorScheme);
        // Unlike Material3, all non-primary colours get onSurface.
        return color == scheme.primary ? scheme.onPrimary : scheme.onSurface;
    }
}
