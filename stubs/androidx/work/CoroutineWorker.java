// Stands in for androidx.work.CoroutineWorker: runs the suspending doWork and waits for its result.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import unnamed.FailureResult;
import unnamed.NoContext;
import unnamed.Resumable;
import unnamed.ResultSupport;
import unnamed.SuspendState;
import unnamed.TaskContext;
import unnamed.WorkResult;
import unnamed.WorkerBase;

public abstract class CoroutineWorker extends WorkerBase {
    public CoroutineWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Object doWork(Resumable continuation);

    @Override
    public final WorkResult startWork() {
        CountDownLatch done = new CountDownLatch(1);
        Object[] outcome = new Object[1];
        Resumable completion = new Resumable() {
            @Override
            public TaskContext getContext() {
                return NoContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
                done.countDown();
            }
        };
        Object result;
        try {
            result = doWork(completion);
            if (result == SuspendState.COROUTINE_SUSPENDED) {
                // Unlike androidx's CoroutineWorker, which hands back a ListenableFuture at once
                // and runs doWork on Dispatchers.Default, this stub blocks the calling thread here
                // until the continuation resumes.
                done.await();
                result = outcome[0];
            }
        } catch (Throwable t) {
            result = ResultSupport.failure(t);
        }
        Throwable failure = ResultSupport.exceptionOrNull(result);
        if (failure != null) {
            // As in WorkManager, a worker that throws fails without output.
            Log.e("WM-CoroutineWorker", "Worker " + getClass().getName() + " failed", failure);
            return new FailureResult();
        }
        return (WorkResult) result;
    }
}
