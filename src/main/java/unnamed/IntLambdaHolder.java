package unnamed;

/**
 * Composable texts of a string resource: kind 0 the label of a settings field, kind 1 its unit;
 * OsmComposables and SharedContent use kind 0 for their fixed texts.
 */
public final class IntLambdaHolder implements SuspendFunction {
    public final byte kind;
    public int value;

    public IntLambdaHolder(byte kind) {
        this.kind = kind;
    }

    // A fixed composable text, for the singleton holders
    static ComposeLambda text(int key, int res) {
        IntLambdaHolder holder = new IntLambdaHolder((byte) 0);
        holder.value = res;
        return new ComposeLambda(key, holder);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        Texts.text(Strings.stringRes(value, c), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
        return UnitValue.INSTANCE;
    }
}
