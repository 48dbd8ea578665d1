// Stands in for the type of Composer.Empty as TrackScreensKt names it (one object: Remembered.empty).
package unnamed;

public class SharedInstance extends SlotMarker {
}
