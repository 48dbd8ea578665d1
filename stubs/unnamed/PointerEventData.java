// Stands in for androidx.compose.ui.input.pointer.PointerEvent (changes and event type: 0 Unknown, 1 Press,
// 2 Release, 3 Move, 4 Enter, 5 Exit, 6 Scroll).
package unnamed;

import java.util.List;

public final class PointerEventData {
    public final List changes;
    public int type;

    // As from the changes alone: any pointer going up makes a release, else any going down a press, else a move.
    public PointerEventData(List changes, PointerInputEvent event) {
        this.changes = changes;
        this.type = 3;
        for (Object o : changes) {
            PointerChange change = (PointerChange) o;
            if (change.previousPressed && !change.pressed) {
                this.type = 2;
                return;
            }
            if (!change.previousPressed && change.pressed) {
                this.type = 1;
            }
        }
    }
}
