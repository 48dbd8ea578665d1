// Stands in for androidx.compose.runtime.Composer.Companion (Empty), as TrackScreensKt reads it.
package unnamed;

public final class Remembered {
    public static final SharedInstance empty = new SharedInstance();

    private Remembered() {
    }
}
