package unnamed;

/**
 * Re-runs SwipeToDeleteRow with the arguments of its last run.
 */
public final class SyncStateRestarter implements SuspendFunction {
    public boolean enabled;
    public BackCallback onDismiss;
    public ComposeLambda content;

    @Override
    public final Object invoke(Object composer, Object changed) {
        TrackScreensKt.SwipeToDeleteRow(enabled, onDismiss, content, (ComposeState) composer, 1);
        return UnitValue.INSTANCE;
    }
}
