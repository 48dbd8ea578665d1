package unnamed;

/**
 * The chips of the recording presets (kind 3); the chip of second is selected and a click hands
 * the preset's form to first.
 */
public final class PresetLambda implements TripleFunction {
    public final byte kind;
    public ComposeModifier first;
    public PresetEntry second;

    public PresetLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        for (PresetEntry preset : PresetEntry.values()) {
            VisibilityCallback onClick = new VisibilityCallback((byte) 2);
            onClick.callback = first;
            onClick.value = Layouts.asForm(preset.value);
            IntLambdaHolder label = new IntLambdaHolder((byte) 0);
            label.value = preset.label;
            ToggleField.option(preset == second, onClick, ComposeLambdaFactory.composableLambda(-1507, label, c), null, false,
                    null, null, null, null, c, 384);
        }
        return UnitValue.INSTANCE;
    }
}
