// Stands in for androidx.compose.ui.input.pointer.InternalPointerEvent (the event shared by one dispatch).
package unnamed;

import android.view.MotionEvent;

public abstract class PointerInputEvent {
    /** The platform event being dispatched, or null when the changes come from elsewhere. */
    public MotionEvent motionEvent;

    /** True when the pointer issues hover enter/exit events (a mouse, for example). */
    public abstract boolean isActive(long pointerId);
}
