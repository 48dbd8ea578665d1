// Stands in for kotlinx.coroutines launch / withContext and androidx ContextCompat.registerReceiver.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class AppUtils {
    private AppUtils() {
    }

    /** launch$default: context and start may be null (mask bits 1 and 2); starts block in a child job of scope. */
    public static LaunchedJob launch(TaskScope scope, TaskContext context, Object start, SuspendFunction block, int mask) {
        LaunchedJob job = new LaunchedJob(scope.getCoroutineContext().plus(context), null);
        job.start(block);
        return job;
    }

    public static Object withContext(TaskContext context, SuspendFunction block, Resumable cont) {
        return Dispatch.runOn(context, block, cont);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
}
