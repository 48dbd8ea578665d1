package unnamed;

/**
 * Re-runs ObserveSyncState with the arguments of its last run.
 */
public final class SyncStateRestarter implements SuspendFunction {
    public boolean enabled;
    public BackCallback onClick;
    public ComposeLambda content;

    @Override
    public final Object invoke(Object composer, Object changed) {
        TrackScreensKt.ObserveSyncState(enabled, onClick, content, (ComposeState) composer, 1);
        return UnitValue.INSTANCE;
    }
}
