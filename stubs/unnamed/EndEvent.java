// Stands in for androidx.compose.foundation.gestures.DragEvent.DragStopped.
package unnamed;

public class EndEvent extends Event {
}
