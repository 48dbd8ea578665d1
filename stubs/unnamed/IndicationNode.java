// Stands in for the indication node a clickable node delegates to (a DelegatableNode).
package unnamed;

public interface IndicationNode extends ChainElement {
}
