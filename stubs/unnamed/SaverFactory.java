// Stands in for androidx.compose.runtime.saveable.SaverKt.Saver(save, restore), as TrackScreensKt reaches it.
package unnamed;

public final class SaverFactory {
    private SaverFactory() {
    }

    public static OsmSectionSpacing create(SuspendFunction save, UnaryFunction restore) {
        return new OsmSectionSpacing(save, restore);
    }
}
