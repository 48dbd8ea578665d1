/*
 * Holds the six arguments of one OsmAccountStatus call so that invoke can replay it with a new
 * composer. The changed argument is ignored, and the call always passes 1.
 */
package unnamed;

/**
 * Re-runs OsmAccountStatus (kind 1) with the arguments of its last run.
 */
public final class OsmAccountParams implements SuspendFunction {
    /**
     * Only set by the constructor; invoke never reads it.
     */
    public final byte kind;
    public boolean first;
    public ComposeModifier second;
    public TrackingLevel third;
    public ComposeModifier fourth;
    public String fifth;
    public ComposeModifier sixth;

    public OsmAccountParams(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        OsmScreensKt.OsmAccountStatus(first, second, third, fourth, fifth, sixth, (ComposeState) composer, 1);
        return UnitValue.INSTANCE;
    }
}
