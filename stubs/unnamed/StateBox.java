// Stands in for androidx.compose.runtime.State as TrackingTask.kt names it.
package unnamed;

public interface StateBox extends StateValue {
}
