package unnamed;

import net.cysania.fstrack.R;

/**
 * Composable bodies in a row: kind 9 a button label (captured), kind 0 the background shown while
 * a track row is swiped away (captured is the SwipeState), kind 8 the swiped row (captured is its
 * content).
 */
public final class ContentBlock implements TripleFunction {
    public final byte kind;
    public Object captured;

    public ContentBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        if (kind == 8) {
            ((ComposeLambda) captured).invoke(c, 0);
        } else if (kind == 0) {
            long error = ((ColorPalette) c.consume(ColorLocals.colors)).error;
            TextViews.text(StateUtils.stringRes(R.string.delete, c), null, error, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFA);
        } else {
            TextViews.text((String) captured, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
        }
        return UnitValue.INSTANCE;
    }
}
