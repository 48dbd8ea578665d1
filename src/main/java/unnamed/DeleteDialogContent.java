/*
 * Serves both as the confirm button's body and as that button's click handler: the composable
 * invoke shows a titled button whose action is this same object. On click it collects the ids of
 * toDelete and adds them to the hidden ids, so the rows disappear before any database work. It
 * then resets the selection and the dialog flag and starts the deletion with those ids.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import net.cysania.fstrack.R;

/**
 * The delete button of the delete dialog: hides the tracks at once, clears the selection, closes
 * the dialog and deletes the tracks with their files (TrackingTask kind 8).
 */
public final class DeleteDialogContent implements SuspendFunction, BackCallback {
    public ArrayList<?> toDelete;
    public FieldValue selectedIds;
    public Context context;
    public FieldValue pendingExportsSetter;
    public FieldValue hiddenIds;
    public FieldValue dialogVisible;
    public RefreshCounter refreshCounter;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.delete, c), this, true, c, 0, 0);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Set<Object> ids = new LinkedHashSet<>();
        for (Object item : toDelete) {
            ids.add(((SessionRecord) item).id);
        }
        // A new set is built instead of changing the held one, so the state receives a changed
        // value. Ids that were already hidden are absorbed by the set.
        Set<Object> hidden = new LinkedHashSet<>((Set<?>) hiddenIds.getValue());
        hidden.addAll(ids);
        hiddenIds.setValue(hidden);
        selectedIds.setValue(NoItems.INSTANCE);
        dialogVisible.setValue(Boolean.FALSE);
        TrackScreensKt.launchTrackDeletion(context, refreshCounter, pendingExportsSetter, ids);
        return UnitValue.INSTANCE;
    }
}
