package unnamed;

import android.content.Context;

/** Runnables of the app's start-up (kind 9: apply the retention days to target, the application). */
public final class AppTask implements Runnable {
    public final byte kind;
    public Object target;

    public AppTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        HousekeepingWorker.applyRetention((Context) target);
    }
}
