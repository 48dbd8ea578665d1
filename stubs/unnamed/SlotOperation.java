// Stands in for androidx.compose.runtime.changelist.Operation(ints, objects).
package unnamed;

public abstract class SlotOperation {
    public final int ints;
    public final int objects;

    /** Bit 0 of defaultMask gives ints its default of 0; bit 1 gives objects its default of 0. */
    public SlotOperation(int ints, int objects, int defaultMask) {
        this.ints = (defaultMask & 1) != 0 ? 0 : ints;
        this.objects = (defaultMask & 2) != 0 ? 0 : objects;
    }

    public abstract void apply(OperationArgs args, NodeApplier applier, SlotWriter slots, RememberTracker rememberManager, ErrorContext errorContext);
}
