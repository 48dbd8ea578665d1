// Stands in for Compose UI's ComposeUiNode.Constructor (a node factory), and the LayoutNode whose owner ComponentHolder reads.
package unnamed;

public abstract class Task {
    // What ComponentHolder's queues check; the view nodes have none.
    public Object owner;

    // Creates the node (an Android view) given to the composer's createNode.
    public abstract Object invoke();
}
