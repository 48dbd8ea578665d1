// Stands in for androidx.work.WorkerParameters.
package androidx.work;

import unnamed.WorkData;

public final class WorkerParameters {
    /**
     * This id is a String, while WorkManager's getId() gives a UUID.
     */
    public final String id;
    public final WorkData inputData;
    public final int runAttemptCount;

    public WorkerParameters(String id, WorkData inputData, int runAttemptCount) {
        this.id = id;
        this.inputData = inputData;
        this.runAttemptCount = runAttemptCount;
    }
}
