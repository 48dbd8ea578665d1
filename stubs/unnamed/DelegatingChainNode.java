// Stands in for androidx.compose.ui.node.DelegatingNode.
package unnamed;

public abstract class DelegatingChainNode extends ChainNode {
    public ChainNode delegate;
}
