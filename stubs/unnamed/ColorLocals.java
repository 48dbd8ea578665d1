// Stands in for Material3's LocalColorScheme.
package unnamed;

public final class ColorLocals {
    public static final LocalKey colors = new LocalKey(ColorPalette.light);
}
