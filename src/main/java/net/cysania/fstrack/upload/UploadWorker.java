/*
 * A WorkManager worker whose doWork passes a kind-4 TrackUploadJob, bound to this worker, to
 * AppUtils.withContext on the IO scheduler. The upload runs there, and whatever withContext
 * returns becomes doWork's result.
 */
package net.cysania.fstrack.upload;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.AppUtils;
import unnamed.IoScheduler;
import unnamed.Resumable;
import unnamed.TrackUploadJob;

/** Sends the unsent points to the user's own server (TrackUploadJob kind 4). */
public final class UploadWorker extends CoroutineWorker {
    public UploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Resumable continuation) {
        return AppUtils.withContext(IoScheduler.io, new TrackUploadJob(this, null, (byte) 4), continuation);
    }
}
