// Stands in for androidx.compose.ui.semantics.SemanticsNode (its bounds in the root).
package unnamed;

public abstract class SemanticsNodeRef {
    public abstract Bounds bounds();
}
