// Stands in for androidx.work.ListenableWorker (stopReason -256 = WorkInfo.STOP_REASON_NOT_STOPPED).
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WorkerBase {
    public final Context appContext;
    public final WorkerParameters workerParams;
    public final AtomicInteger stopReason = new AtomicInteger(-256);

    public WorkerBase(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext();
        this.workerParams = params;
    }

    /** Runs the work on the calling (background) thread and returns its result. */
    public abstract WorkResult startWork();
}
