// Stands in for androidx.compose.foundation.gestures.DragEvent.DragDelta.
package unnamed;

public class UpdateEvent extends Event {
}
