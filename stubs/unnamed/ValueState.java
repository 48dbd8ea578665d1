// Stands in for androidx.compose.runtime.State as TrackPainterNode names it.
package unnamed;

public interface ValueState extends StateValue {
}
