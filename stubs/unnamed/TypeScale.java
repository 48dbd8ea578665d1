// Stands in for Material3's Typography (the name TrackScreensKt casts it to).
package unnamed;

public class TypeScale extends TypographySet {
}
