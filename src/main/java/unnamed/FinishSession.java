/*
 * A coroutine lambda that sets end_time of the service's current session with one SQL update, then
 * notifies the database's observers. The COALESCE picks the session's latest point time, and falls
 * back to now when the MAX subquery yields NULL for a session without points.
 */
package unnamed;

import net.cysania.fstrack.tracking.TrackingService;

/** Closes the service's session at its last point (at now when it has none). */
public final class FinishSession extends CoroutineLambda implements SuspendFunction {
    public final TrackDatabase db;
    public final TrackingService service;
    public final long now;

    public FinishSession(TrackDatabase db, TrackingService service, long now, Resumable completion) {
        super(2, completion);
        this.db = db;
        this.service = service;
        this.now = now;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FinishSession) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new FinishSession(db, service, now, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        // The id is read when the block runs, not when it was created.
        long id = service.sessionId;
        db.getWritableDatabase().execSQL(
                "UPDATE sessions SET end_time = COALESCE((SELECT MAX(time) FROM points WHERE session_id = ?), ?) WHERE id = ?",
                new Object[]{id, now, id});
        // Observers are told only after the update has run, so they read the new end time.
        db.notifyChanged();
        return UnitValue.INSTANCE;
    }
}
