package unnamed;

import java.util.List;

import net.cysania.fstrack.R;

/**
 * Composable bodies of the track list: kind 27 the snackbar host (captured is the MessageHost),
 * kind 28 the title of the delete dialog (captured lists the tracks), kind 26 the button of the
 * pending-exports dialog that opens the folder picker (captured is its launcher).
 */
public final class CapturedBlock implements SuspendFunction {
    public final byte kind;
    public Object captured;

    public CapturedBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        if (kind == 27) {
            Scaffolds.snackbarHost((MessageHost) captured, c);
        } else if (kind == 28) {
            int size = ((List<?>) captured).size();
            TextViews.text(StateUtils.pluralRes(R.plurals.delete_title, size, new Object[]{size}, c), null, 0L, 0L, 0L, null, 0L, 0, false, 0,
                    0, null, c, 0, 0x3FFFE);
        } else {
            ListAction launch = new ListAction((byte) 7);
            launch.target = captured;
            TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.choose_folder, c), launch, true, c, 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
