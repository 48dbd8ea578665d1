// Stands in for Material3's LocalTypography.
package unnamed;

public final class TypographyLocals {
    public static final LocalKey typography = new LocalKey(new TypeScale());
}
