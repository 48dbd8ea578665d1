// Stands in for androidx.compose.runtime.saveable.Saver (save, restore); the same merged class is the kind-22
// error-context lambda (first, second).
package unnamed;

public class OsmSectionSpacing {
    public Object first;
    public Object second;

    public OsmSectionSpacing(byte kind) {
    }

    /** A Saver: save gets (SaverScope, value), restore the saved form. */
    public OsmSectionSpacing(SuspendFunction save, UnaryFunction restore) {
        this.first = save;
        this.second = restore;
    }

    public Object save(Object value) {
        return ((SuspendFunction) first).invoke(null, value);
    }

    public Object restore(Object saved) {
        return ((UnaryFunction) second).invoke(saved);
    }
}
