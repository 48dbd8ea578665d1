// Stands in for CompositionLocalConsumerModifierNode.currentValueOf(local).
package unnamed;

public final class NodeLocals {
    /** Modifier nodes are not attached to a composition in this stand-in, so there is no local to read. */
    public static Object currentValueOf(ChainNode node, LocalKey local) {
        throw new UnsupportedOperationException("modifier nodes do not read composition locals in this Compose stand-in");
    }
}
