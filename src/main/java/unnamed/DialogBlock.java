package unnamed;

import java.util.List;

import net.cysania.fstrack.R;

/**
 * Parts of the track list's dialogs: kind 4 the cancel button of the delete dialog, kind 2 that of
 * the pending-exports dialog, kind 3 the text of the latter (captured is the dialog's state).
 */
public final class DialogBlock implements SuspendFunction {
    public final byte kind;
    public Object captured;

    public DialogBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        FieldValue state = (FieldValue) captured;
        if (kind == 3) {
            int size = ((List<?>) state.getValue()).size();
            TextViews.text(StateUtils.pluralRes(R.plurals.leftover_files, size, new Object[]{size}, c), null, 0L, 0L, 0L, null, 0L, 0, false, 0,
                    0, null, c, 0, 0x3FFFE);
        } else {
            StateToggle cancel = new StateToggle(kind == 4 ? (byte) 19 : (byte) 12);
            cancel.state = state;
            TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.cancel, c), cancel, true, c, 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
