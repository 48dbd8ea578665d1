// Stands in for androidx.compose.runtime.MutableState as TrackingTask.kt names it.
package unnamed;

public interface MutableStateBox extends StateBox, MutableValue {
}
