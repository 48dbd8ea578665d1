// Stands in for androidx.compose.ui.Modifier.Node.
package unnamed;

public abstract class ChainNode implements ChainElement {
    public boolean attached;
    public int kindSet;
    public ChainNode child;
    public NodeCoordinator coordinator;
}
