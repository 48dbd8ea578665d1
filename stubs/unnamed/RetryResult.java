// Stands in for androidx.work.ListenableWorker.Result.Retry (runs again after the back-off).
package unnamed;

public final class RetryResult extends WorkResult {
    public RetryResult() {
        super(WorkData.EMPTY);
    }
}
