// Stands in for androidx.compose.runtime.changelist.Operation(ints, objects).
package unnamed;

public abstract class SlotOperation {
    /**
     * The counts are ignored here, while Compose's Operation keeps ints and objects as properties.
     */
    public SlotOperation(int ints, int objects, int defaultMask) {
    }

    public abstract void apply(OperationArgs args, NodeApplier applier, SlotWriter slots, RememberTracker rememberManager, ErrorContext errorContext);
}
