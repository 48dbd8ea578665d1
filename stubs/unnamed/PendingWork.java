// Stands in for the Recomposer's pausable-clock holder that gets a snapshot of the runner state (no job reaches it).
package unnamed;

public class PendingWork {
    public Object snapshot;
}
