// Stands in for the type of Composer.Empty as OsmScreensKt names it (one object: Remembered.empty).
package unnamed;

public class SlotMarker extends EmptyMarker {
}
