// Stands in for Material3's chip padding constants.
package unnamed;

public final class ChipDefaults {
    public static final PaddingValue labelPadding = new PaddingValue(8, 0);
}
