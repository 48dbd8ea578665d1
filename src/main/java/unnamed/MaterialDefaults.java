/*
 * Holds a shared outline-variant color role and a default weight of 1.0.
 */
package unnamed;

public abstract class MaterialDefaults {
    public static final ColorRole outlineVariantColor = ColorRole.OutlineVariant;
    public static final float defaultWeight;

    static {
        defaultWeight = 1.0f;
    }
}
