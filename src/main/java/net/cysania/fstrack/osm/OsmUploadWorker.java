/*
 * Background upload worker: doWork switches to the IO dispatcher and runs a TrackUploadJob there,
 * suspending through the given continuation. failureResult is a helper that wraps a message under
 * the "error" key in a FailureResult's output data.
 */
package net.cysania.fstrack.osm;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.AppUtils;
import unnamed.DataBuilder;
import unnamed.FailureResult;
import unnamed.IoScheduler;
import unnamed.Resumable;
import unnamed.Tuple;
import unnamed.TrackUploadJob;
import unnamed.WorkData;

public final class OsmUploadWorker extends CoroutineWorker {
    public OsmUploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Builds a one-entry data set. The builder takes the value first and the key second, so
     * ("error", message) is stored as put(message, "error").
     */
    public static FailureResult failureResult(String message) {
        Tuple[] entries = { new Tuple("error", message) };
        DataBuilder builder = new DataBuilder((byte) 1);
        Tuple entry = entries[0];
        String key = (String) entry.first;
        builder.put(entry.second, key);
        WorkData data = builder.build();
        return new FailureResult(data);
    }

    @Override
    public final Object doWork(Resumable continuation) {
        // The job runs on IoScheduler.io, so the worker's calling thread is not blocked by the
        // upload.
        return AppUtils.withContext(
            IoScheduler.io,
            new TrackUploadJob(this, null, (byte) 0),
            continuation
        );
    }
}
