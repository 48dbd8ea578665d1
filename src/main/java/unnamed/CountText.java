package unnamed;

import net.cysania.fstrack.R;

/**
 * The text of the delete dialog (kind 2): how many recorded points go.
 */
public final class CountText implements SuspendFunction {
    public final byte kind;
    public int count;

    public CountText(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        TextViews.text(StateUtils.pluralRes(R.plurals.delete_points, count, new Object[]{count}, c), null, 0L, 0L, 0L, null, 0L, 0, false, 0,
                0, null, c, 0, 0x3FFFE);
        return UnitValue.INSTANCE;
    }
}
