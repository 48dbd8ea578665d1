// Stands in for the drag-slop helper of androidx.compose.foundation.gestures (awaitPointerSlopOrCancellation).
package unnamed;

public final class GestureSupport {
    /** There is no pointer input in this Compose stand-in (views take the touches), so no drag is ever awaited. */
    public static Object detectDrag(Object scope, long pointerId, Object onSlopReached, MeasureContinuation frame) {
        throw new UnsupportedOperationException("pointer input is not part of this Compose stand-in");
    }
}
