// Stands in for androidx.compose.ui.input.pointer.PointerEvent (changes and event type: 0 Unknown, 1 Press,
// 2 Release, 3 Move, 4 Enter, 5 Exit, 6 Scroll).
package unnamed;

import android.view.MotionEvent;
import java.util.List;

public final class PointerEventData {
    public final List changes;
    public int type;

    public PointerEventData(List changes, PointerInputEvent event) {
        this.changes = changes;
        this.type = typeOf(changes, event == null ? null : event.motionEvent);
    }

    private static int typeOf(List changes, MotionEvent motionEvent) {
        if (motionEvent != null) {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    return 1;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    return 2;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_HOVER_MOVE:
                    return 3;
                case MotionEvent.ACTION_HOVER_ENTER:
                    return 4;
                case MotionEvent.ACTION_HOVER_EXIT:
                    return 5;
                case MotionEvent.ACTION_SCROLL:
                    return 6;
                default:
                    return 0;
            }
        }
        for (Object o : changes) {
            PointerChange change = (PointerChange) o;
            if (change.previousPressed && !change.pressed) {
                return 2;
            }
            if (!change.previousPressed && change.pressed) {
                return 1;
            }
        }
        return 3;
    }
}
