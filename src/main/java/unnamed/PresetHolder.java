package unnamed;

/**
 * Kind 14: the supporting text of a settings field, the error of first (an OsmPreset) or else the
 * hint resource in second. Kind 13: re-runs PresetSelector with first and second.
 */
public final class PresetHolder implements SuspendFunction {
    public final byte kind;
    public Object first;
    public Object second;

    public PresetHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        if (kind == 13) {
            OsmScreensKt.PresetSelector((TrackingForm) first, (ComposeModifier) second, c, 1);
        } else if (first != null) {
            long error = ((ColorPalette) c.consume(ColorLocals.colors)).error;
            Texts.text(Strings.stringRes(((OsmPreset) first).message, c), null, error, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFA);
        } else if (second != null) {
            Texts.text(Strings.stringRes((Integer) second, c), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
        }
        return UnitValue.INSTANCE;
    }
}
