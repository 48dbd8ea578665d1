// Stands in for androidx.compose.ui.input.pointer.NodeParent (the root and base of the hit-path tree).
package unnamed;

public class NodeParent {
    public final ObjectVector children = new ObjectVector(new PointerHitNode[16]);

    /** Builds the changes of every child; true when any child reports a change. */
    public boolean hitTest(LongSparseMap changes, Coordinates rootCoordinates, PointerInputEvent event, boolean isInBounds) {
        boolean changed = false;
        for (int i = 0; i < children.size; i++) {
            changed = ((PointerHitNode) children.content[i]).hitTest(changes, rootCoordinates, event, isInBounds) || changed;
        }
        return changed;
    }

    /** Drops the children that no pointer is routed to any more. */
    public void finishEventPass(PointerInputEvent event) {
        int kept = 0;
        for (int i = 0; i < children.size; i++) {
            PointerHitNode child = (PointerHitNode) children.content[i];
            if (child.pointerIds.size != 0) {
                children.content[kept++] = child;
            }
        }
        for (int i = kept; i < children.size; i++) {
            children.content[i] = null;
        }
        children.size = kept;
    }
}
