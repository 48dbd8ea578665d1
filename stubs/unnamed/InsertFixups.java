// Stands in for androidx.compose.runtime.changelist.FixupList.
package unnamed;

public class InsertFixups {
    public Ops fixups;
    public Ops changes;

    /** androidx.compose.runtime.changelist.Operations. */
    public abstract static class Ops {
        public abstract boolean isEmpty();

        public abstract void executeAndFlush(NodeApplier applier, SlotWriter slots, RememberTracker rememberManager, Object errorContext);
    }
}
