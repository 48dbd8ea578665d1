// Stands in for Compose foundation's Arrangement.Start.
package unnamed;

public final class HorizontalSpacing {
    public static final Spacing start = Sizes.start;
}
