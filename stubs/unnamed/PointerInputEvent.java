// Stands in for androidx.compose.ui.input.pointer.InternalPointerEvent (the event shared by one dispatch).
package unnamed;

public abstract class PointerInputEvent {
    /** True when the pointer issues hover enter/exit events (a mouse, for example). */
    public abstract boolean isActive(long pointerId);
}
