package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.cysania.fstrack.tracking.TrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineRuntimeTest {
    /** Counts, then waits 10 ms, forever (until its job is cancelled). */
    static final class Ticker extends CoroutineLambda implements SuspendFunction {
        final int[] ticks;

        Ticker(int[] ticks, Resumable completion) {
            super(2, completion);
            this.ticks = ticks;
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((Ticker) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        public Resumable create(Resumable completion, Object value) {
            return new Ticker(ticks, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultSupport.throwOnFailure(result);
            ticks[0]++;
            return Dispatch.delay(10, this);
        }
    }

    private static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void createGpxSessionRunsToItsResultOnTheComputeScope() throws Exception {
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        TrackDatabase db = TrackDatabase.Companion.get(service);
        // As TrackingService.onStartCommand launches it: a new session, no session to resume.
        LaunchedJob job = AppUtils.launch(service.computeScope, null, null,
                new CreateGpxSession(0L, db, service, 1_700_000_000_000L, null), 3);
        for (int i = 0; i < 500 && job.isActive(); i++) {
            Thread.sleep(10);
        }
        assertFalse(job.isActive());
        SessionRecord active = db.getActiveSession();
        assertNotNull(active);
        assertEquals(active.id, service.startTime);
        assertEquals(1_700_000_000_000L, active.startTime);
    }

    @Test
    public void cancelledJobStopsAtItsNextDelay() throws Exception {
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        int[] ticks = {0};
        // As the location job: on the main scope, started inline on the main thread.
        CancellableJob job = AppUtils.launch(service.mainScope, null, null, new Ticker(ticks, null), 3);
        assertEquals(1, ticks[0]);
        runFor(200);
        int before = ticks[0];
        job.cancel(null);
        runFor(100);
        assertEquals(before, ticks[0]);
        assertFalse(job.isActive());
    }
}
