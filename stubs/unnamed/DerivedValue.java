// Stands in for androidx.compose.runtime.State as TrackScreensKt names it for a read-only state.
package unnamed;

public interface DerivedValue extends StateValue {
}
