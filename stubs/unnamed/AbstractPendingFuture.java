// Stands in for androidx.concurrent.futures.AbstractResolvableFuture (only its pendingToString hook).
package unnamed;

public abstract class AbstractPendingFuture {
    public abstract String describePending();
}
