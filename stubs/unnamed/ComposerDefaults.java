// Stands in for androidx.compose.runtime.Composer.Companion (Empty), as SettingsScreen and LabeledIcons read it.
package unnamed;

public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = Remembered.empty;

    private ComposerDefaults() {
    }
}
