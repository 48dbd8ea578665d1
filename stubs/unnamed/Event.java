// Stands in for androidx.compose.foundation.gestures.DragEvent.
package unnamed;

public abstract class Event {
}
