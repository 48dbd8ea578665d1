/*
 * A coroutine lambda that, once started, collects the settings store's config flow and applies
 * each emitted TrackingConfig to the running TrackingService. The service's lastFix pair holds the
 * config in force as its second element. Each new value replaces it there. When the interval or
 * the wait time differs from the old config, the locator's update request is renewed, with the
 * service's onLocation as the callback.
 */
package unnamed;

import net.cysania.fstrack.tracking.TrackingService;

/**
 * Kind 20: while recording, follows the saved recording config: the filters apply to the next fix,
 * and a changed interval or batch delay renews the location request.
 */
public final class CoroutineBlock extends CoroutineLambda implements SuspendFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;
    /**
     * This flag guards against a second pass through invokeSuspend. A resume after collection ends
     * returns Unit instead of starting another collection.
     */
    private boolean started;

    public CoroutineBlock(Object first, Object second, Object third, Resumable completion, byte kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation runs a fresh copy built by create, whose started flag is false, so every
        // launch begins its own collection.
        return ((CoroutineBlock) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new CoroutineBlock(first, second, third, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        if (started) {
            return UnitValue.INSTANCE;
        }
        started = true;
        // Collects until the job is cancelled (stopTracking); the cancellation resumes with a failure.
        return ((SettingsRepository) second).store.config.collectInto(this::apply, this);
    }

    private Object apply(Object value) {
        TrackingConfig config = (TrackingConfig) value;
        TrackingService service = (TrackingService) third;
        ValuePair lastFix = service.lastFix;
        ComponentHolder locator = service.locator;
        // Before the service has a fix and a locator, the value is dropped and not recorded. A
        // later emission is then compared with whatever config the pair held before.
        if (lastFix == null || locator == null) {
            return UnitValue.INSTANCE;
        }
        TrackingConfig old = (TrackingConfig) lastFix.second;
        lastFix.second = config;
        // A config that differs only in other fields is stored without a new request. A config
        // whose interval goes from 5000 to 10000 ms re-registers onLocation with the new timing.
        if (old.intervalMillis() != config.intervalMillis() || old.waitMillis != config.waitMillis) {
            locator.requestUpdates(config.intervalMillis(), config.waitMillis, new MethodReference(1, service,
                    TrackingService.class, "onLocation", "onLocation(Landroid/location/Location;)V", 0, (byte) 6));
        }
        return UnitValue.INSTANCE;
    }
}
