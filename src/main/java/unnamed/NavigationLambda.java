package unnamed;

import net.cysania.fstrack.R;

/**
 * Kind 3: the top bar of the settings screen, its title and a back button calling callback.
 * Kind 4: re-runs OsmUploadForm with callback.
 */
public final class NavigationLambda implements SuspendFunction {
    public final byte kind;
    public BackCallback callback;

    public NavigationLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        if (kind == 4) {
            OsmScreensKt.OsmUploadForm(callback, c, 1);
        } else {
            TrackScreensKt.TrackStatsCard(Strings.stringRes(R.string.settings, c), ColorValues.content, Strings.stringRes(R.string.back, c),
                    callback, c, 0);
        }
        return UnitValue.INSTANCE;
    }
}
