// The app's colours for the OSM screens (secondary text, highlight), read through DimensLocals.localDimens.
package unnamed;

public class Dimens {
    public long secondary = ColorValues.of(0xFF49454F);
    public long highlight = ColorValues.of(0xFFB3261E);
}
