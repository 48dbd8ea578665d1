package unnamed;

import net.cysania.fstrack.R;

/**
 * The top bar of the track list (kind 1): the title and the settings button, or in selection mode
 * the count with a delete button that opens the delete dialog.
 */
public final class TopBarContent implements SuspendFunction {
    public final byte kind;
    public boolean selectionMode;
    public FieldValue selection;
    public BackCallback onOpenSettings;
    public FieldValue dialogVisible;

    public TopBarContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        if (selectionMode) {
            StateToggle delete = new StateToggle((byte) 20);
            delete.state = dialogVisible;
            int count = ((java.util.Set<?>) selection.getValue()).size();
            TrackScreensKt.TrackStatsCard(StateUtils.formattedStringRes(R.string.selected_count, new Object[]{count}, c), ColorValues.content,
                    StateUtils.stringRes(R.string.delete, c), delete, c, 0);
        } else {
            TrackScreensKt.TrackStatsCard(StateUtils.stringRes(R.string.tracks_title, c), ColorValues.content,
                    StateUtils.stringRes(R.string.settings, c), onOpenSettings, c, 0);
        }
        return UnitValue.INSTANCE;
    }
}
