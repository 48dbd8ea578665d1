// Stands in for androidx.work.impl.WorkManagerImpl: unique and periodic work kept in WorkDatabase, run on a
// background executor, retried with exponential back-off.
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkScheduler {
    /** WorkManager's Configuration: only the tracer that launchOperation takes. */
    public static final class Config {
        /**
         * A fixed null stands in for the tracer here, whereas WorkManager's Configuration always
         * supplies a non-null default tracer.
         */
        public final Object tracer = null;
    }

    /** WorkManager's TaskExecutor: its serial executor and that executor as a dispatcher. */
    public static final class TaskExecutor {
        public final SerialQueue serialExecutor = new SerialQueue();
        public final TaskDispatcher dispatcher = new TaskDispatcher(serialExecutor);
    }

    private static final String UNFINISHED = "state IN ('ENQUEUED', 'RUNNING')";
    private static WorkScheduler instance;

    public final Context context;
    public final WorkDatabase database;
    public final Config config = new Config();
    public final TaskExecutor executor = new TaskExecutor();
    private final Map<String, WorkerBase> running = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "WM.worker");
        t.setDaemon(true);
        return t;
    });

    private WorkScheduler(Context context) {
        this.context = context;
        this.database = new WorkDatabase(context);
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        // One per application (a test's fresh application gets its own).
        if (instance == null || instance.context != context.getApplicationContext()) {
            // The instance is built on first use without any initialization step and is replaced
            // whenever a different application context asks. WorkManager instead throws
            // IllegalStateException when it was never initialized and the application gives no
            // configuration provider.
            instance = new WorkScheduler(context.getApplicationContext());
            instance.rescheduleAll();
        }
        return instance;
    }

    public static WorkScheduler get(Context context) {
        return getInstance(context);
    }

    /** One-time work under a unique name; an unfinished work of that name is kept unless replace is set. */
    public void enqueueUniqueWork(String name, boolean replace, Class<? extends WorkerBase> worker, WorkData input,
            String tag) {
        enqueue(name, replace, worker, input, 0L, tag);
    }

    /** Work that runs again every intervalMillis under a unique name. */
    public void enqueueUniquePeriodicWork(String name, boolean replace, Class<? extends WorkerBase> worker,
            long intervalMillis) {
        enqueue(name, replace, worker, WorkData.EMPTY, intervalMillis, null);
    }

    private synchronized void enqueue(String name, boolean replace, Class<? extends WorkerBase> worker, WorkData input,
            long interval, String tag) {
        SQLiteDatabase db = database.getWritableDatabase();
        String[] nameArg = {name};
        if (!replace && DatabaseUtils.queryNumEntries(db, "workspec", "name = ? AND " + UNFINISHED, nameArg) > 0) {
            return;
        }
        stopRunning("name = ?", nameArg);
        db.delete("worktag", "work_spec_id IN (SELECT id FROM workspec WHERE name = ?)", nameArg);
        db.delete("workspec", "name = ?", nameArg);
        String id = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        values.put("worker", worker.getName());
        values.put("state", WorkInfo.State.ENQUEUED.name());
        values.put("input", input.toBytes());
        values.put("run_at", System.currentTimeMillis());
        values.put("interval", interval);
        db.insert("workspec", null, values);
        if (tag != null) {
            ContentValues tagValues = new ContentValues();
            tagValues.put("tag", tag);
            tagValues.put("work_spec_id", id);
            db.insert("worktag", null, tagValues);
        }
        database.notifyChanged();
        schedule(id, 0L);
    }

    public synchronized void cancelUniqueWork(String name) {
        stopRunning("name = ?", new String[]{name});
        database.notifyChanged();
    }

    /** Marks the unfinished works that match as cancelled and tells running workers to stop. */
    private void stopRunning(String where, String[] args) {
        SQLiteDatabase db = database.getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT id FROM workspec WHERE " + where + " AND " + UNFINISHED, args)) {
            while (cursor.moveToNext()) {
                WorkerBase worker = running.get(cursor.getString(0));
                if (worker != null) {
                    // WorkInfo.STOP_REASON_CANCELLED_BY_APP
                    worker.stopReason.set(1);
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("state", WorkInfo.State.CANCELLED.name());
        db.update("workspec", values, where + " AND " + UNFINISHED, args);
    }

    /** After a restart, work that was waiting or cut off while running is scheduled again. */
    private synchronized void rescheduleAll() {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("state", WorkInfo.State.ENQUEUED.name());
        db.update("workspec", values, "state = ?", new String[]{WorkInfo.State.RUNNING.name()});
        try (Cursor cursor = db.rawQuery("SELECT id, run_at FROM workspec WHERE state = ?",
                new String[]{WorkInfo.State.ENQUEUED.name()})) {
            while (cursor.moveToNext()) {
                schedule(cursor.getString(0), cursor.getLong(1) - System.currentTimeMillis());
            }
        }
    }

    private void schedule(String id, long delayMillis) {
        timer.schedule(() -> run(id), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    private void run(String id) {
        String workerClass;
        WorkData input;
        int attempts;
        long interval;
        synchronized (this) {
            SQLiteDatabase db = database.getWritableDatabase();
            try (Cursor cursor = db.rawQuery("SELECT worker, input, attempts, interval FROM workspec WHERE id = ? AND state = ?",
                    new String[]{id, WorkInfo.State.ENQUEUED.name()})) {
                if (!cursor.moveToFirst()) {
                    return;
                }
                workerClass = cursor.getString(0);
                input = WorkData.fromBytes(cursor.getBlob(1));
                attempts = cursor.getInt(2);
                interval = cursor.getLong(3);
            }
            update(id, WorkInfo.State.RUNNING, null, attempts, System.currentTimeMillis());
        }
        WorkResult result;
        try {
            WorkerBase worker = (WorkerBase) Class.forName(workerClass)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(id, input, attempts));
            running.put(id, worker);
            result = worker.startWork();
        } catch (Throwable t) {
            Log.e("WM-WorkScheduler", "Work " + id + " failed", t);
            result = new FailureResult();
        } finally {
            running.remove(id);
        }
        synchronized (this) {
            // A work cancelled while it ran stays cancelled.
            if (DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "workspec", "id = ? AND state = ?",
                    new String[]{id, WorkInfo.State.RUNNING.name()}) == 0) {
                return;
            }
            long now = System.currentTimeMillis();
            if (result instanceof RetryResult) {
                // Exponential back-off from 30 s, at most 5 h, as WorkManager's defaults.
                long delay = Math.min(30_000L << Math.min(attempts, 10), 5 * 3_600_000L);
                update(id, WorkInfo.State.ENQUEUED, null, attempts + 1, now + delay);
                schedule(id, delay);
            } else if (interval > 0L) {
                update(id, WorkInfo.State.ENQUEUED, result.outputData, 0, now + interval);
                // Any positive interval is used as given, so a 1000 ms interval reruns the work
                // every second. WorkManager's periodic requests clamp the interval up to a
                // 15-minute minimum.
                schedule(id, interval);
            } else {
                WorkInfo.State state = result instanceof FailureResult ? WorkInfo.State.FAILED : WorkInfo.State.SUCCEEDED;
                update(id, state, result.outputData, attempts, now);
            }
        }
    }

    private void update(String id, WorkInfo.State state, WorkData output, int attempts, long runAt) {
        ContentValues values = new ContentValues();
        values.put("state", state.name());
        if (output != null) {
            values.put("output", output.toBytes());
        }
        values.put("attempts", attempts);
        values.put("run_at", runAt);
        database.getWritableDatabase().update("workspec", values, "id = ?", new String[]{id});
        database.notifyChanged();
    }
}
