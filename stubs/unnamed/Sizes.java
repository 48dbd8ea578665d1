// Stands in for Compose foundation's Arrangement (Start, Center, spacedBy).
package unnamed;

public final class Sizes {
    public static final Spacing start = new Spacing(0, 0);
    public static final Spacing center = new Spacing(0, 0.5f);

    public static Spacing spacedBy(float dp) {
        return new Spacing(dp, 0);
    }
}
