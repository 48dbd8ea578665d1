/*
 * Stores the arguments of one OsmSection call so that invoke can replay it with the current
 * composer.
 */
package unnamed;

/**
 * Re-runs OsmSection with the arguments of its last run.
 */
public final class OsmSectionParams implements SuspendFunction {
    public String title;
    public ComposeModifier modifier;
    public int leadingRes;
    public int trailingRes;
    public Integer presetValue;
    public OsmPreset preset;
    public byte columns;
    public byte rows;
    public int changed;
    public short defaults;

    @Override
    public final Object invoke(Object composer, Object ignored) {
        OsmScreensKt.OsmSection(title, modifier, leadingRes, trailingRes, presetValue, preset, columns, rows, (ComposeState) composer,
                changed | 1, defaults);
        return UnitValue.INSTANCE;
    }
}
