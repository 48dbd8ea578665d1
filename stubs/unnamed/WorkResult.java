// Stands in for androidx.work.ListenableWorker.Result (this class itself is Result.Success).
package unnamed;

public class WorkResult {
    public final WorkData outputData;

    public WorkResult(WorkData outputData) {
        this.outputData = outputData;
    }

    public static WorkResult success() {
        return new WorkResult(WorkData.EMPTY);
    }
}
