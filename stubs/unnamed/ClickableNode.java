// Stands in for androidx.compose.foundation ClickableNode (AbstractClickableNode).
package unnamed;

public abstract class ClickableNode extends DelegatingChainNode {
    public IndicationFactory indicationFactory;
    public IndicationNode indicationNode;
    public boolean createIndicationLazily;

    public abstract void removeDelegate(IndicationNode node);

    public abstract void setupIndication();

    public abstract void performAction();
}
