// Stands in for the State holding a font-resolution result (TypefaceDirtyTracker's resolveResult).
package unnamed;

public class TrackedValue {
    public Object current;
}
