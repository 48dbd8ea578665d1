// Stands in for the Compose restart lambda of TrackListScreen (kind 6): recomposes it with its onOpenSettings.
package unnamed;

public final class UploadCallbacks implements SuspendFunction {
    public final byte kind;
    public BackCallback captured;

    public UploadCallbacks(byte kind) {
        this.kind = kind;
    }

    /** p1 is the composer, p2 the changed flags; updateChangedFlags(1) is 1. */
    @Override
    public Object invoke(Object p1, Object p2) {
        TrackScreensKt.TrackListScreen(captured, (ComposeState) p1, 1);
        return UnitValue.INSTANCE;
    }
}
