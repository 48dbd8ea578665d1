// Stands in for androidx.work.ListenableWorker.Result.Failure (fails without retry).
package unnamed;

public final class FailureResult extends WorkResult {
    public FailureResult() {
        this(WorkData.EMPTY);
    }

    public FailureResult(WorkData outputData) {
        super(outputData);
    }
}
