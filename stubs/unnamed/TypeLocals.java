// Stands in for Material3's LocalTypography.
package unnamed;

public final class TypeLocals {
    public static final LocalKey typography = TypographyLocals.typography;
}
