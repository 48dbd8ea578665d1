// Stands in for androidx.compose.foundation.gestures.DragEvent.DragCancelled.
package unnamed;

public class CancelEvent extends Event {
}
