// Stands in for androidx.compose.runtime.saveable.Saver (save, restore); the same merged class is the kind-22
// error-context lambda (first, second) and PointerHitNode's pointer event.
package unnamed;

public class OsmSectionSpacing {
    public final byte kind;
    public Object first;
    public Object second;

    public OsmSectionSpacing(byte kind) {
        this.kind = kind;
    }

    /** A Saver: save gets (SaverScope, value), restore the saved form. */
    public OsmSectionSpacing(SuspendFunction save, UnaryFunction restore) {
        this.kind = 0;
        this.first = save;
        this.second = restore;
    }

    public Object save(Object value) {
        return ((SuspendFunction) first).invoke(null, value);
    }

    public Object restore(Object saved) {
        return ((UnaryFunction) second).invoke(saved);
    }

    /** As a pointer event: whether the pointer issues hover enter/exit events (never, for touch). */
    public boolean isActive(long pointerId) {
        return false;
    }
}
