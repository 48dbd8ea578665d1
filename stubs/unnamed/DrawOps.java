// Stands in for DrawScope.drawRect with its defaults (fill the whole node with one color).
package unnamed;

public final class DrawOps {
    /** This stand-in has no drawing engine: views draw themselves, so no draw scope ever reaches here. */
    public static void fillRect(DrawContentScope scope, long color, long topLeft, int defaultMask) {
        throw new UnsupportedOperationException("DrawScope drawing is not part of this Compose stand-in");
    }
}
