// Stands in for Compose foundation's Arrangement (Start, spacedBy).
package unnamed;

public final class Arrangements {
    public static final Spacing start = Sizes.start;

    public static Spacing spacedBy(float dp) {
        return Sizes.spacedBy(dp);
    }
}
