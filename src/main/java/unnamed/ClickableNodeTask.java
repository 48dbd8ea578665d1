/*
 * Runs one of two node actions chosen by the kind byte. Kind 0 re-reads the current indication
 * from the node's locals, stores it as the node's indication factory and rebuilds the indication
 * node when the factory changes. Any other kind performs the node's action and returns true. The
 * node field must be assigned before invoke runs.
 */
package unnamed;

public final class ClickableNodeTask implements BackCallback {
    /**
     * Chooses the branch in invoke: 0 refreshes indication, every other value performs the node's
     * action.
     */
    public final byte kind;
    /**
     * Read without a null check in invoke, so it has to be set before the callback fires.
     */
    public ClickableNode node;

    public ClickableNodeTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind2 = kind;
        ClickableNode node2 = node;
        switch (kind2) {
            case 0 -> {
                Object indication = NodeLocals.currentValueOf(node2, IndicationLocals.LOCAL_INDICATION);
                // A provided Indication that is not an IndicationFactory is an illegal state.
                if (!(indication instanceof IndicationFactory)) {
                    Checks.illegalState("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
                }
                IndicationFactory factory = (IndicationFactory) indication;
                // The old factory is kept only to detect a change; when it is null (first
                // assignment), nothing is rebuilt.
                IndicationFactory previousFactory = node2.indicationFactory;
                node2.indicationFactory = factory;
                if (previousFactory != null && !RuntimeChecks.areEqual(factory, previousFactory)) {
                    IndicationNode indicationNode = node2.indicationNode;
                    // Rebuild when a node already exists or indication is created eagerly; when
                    // lazy and none exists yet, only the stored factory changes.
                    if (indicationNode != null || !node2.createIndicationLazily) {
                        if (indicationNode != null) {
                            // The old node is detached as a delegate before the reference is
                            // cleared, so only the rebuilt one stays attached.
                            node2.removeDelegate(indicationNode);
                        }
                        node2.indicationNode = null;
                        node2.setupIndication();
                    }
                }
                return UnitValue.INSTANCE;
            }
            default -> {
                node2.performAction();
                return Boolean.TRUE;
            }
        }
    }
}
