// Stands in for androidx.compose.runtime.Composer.Companion (Empty), as OsmScreensKt reads it.
package unnamed;

public final class ComposerSlots {
    public static final SlotMarker Empty = Remembered.empty;

    private ComposerSlots() {
    }
}
