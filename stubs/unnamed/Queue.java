// Stands in for androidx.compose.ui.node.DepthSortedSet (target is its TaskSet); R8-merged with Play services'
// UnregisterListenerMethod (kind 27, target is the RegistrationSpec).
package unnamed;

public final class Queue {
    public Object target;

    /** Leaves target null for the caller to fill. */
    public Queue(byte kind, boolean z) {
    }

    public void add(Task node) {
        ((TaskSet) target).add(node);
    }
}
