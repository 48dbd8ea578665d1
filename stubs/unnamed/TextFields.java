// Stands in for Material3's OutlinedTextField: a label, a platform EditText with its suffix, and the supporting text.
package unnamed;

public final class TextFields {
    static final ColumnPolicy fieldPolicy = new ColumnPolicy(Sizes.spacedBy(2), LayoutConstants.start);
    static final RowPolicy inputPolicy = new RowPolicy(Sizes.spacedBy(8), LayoutConstants.centerVertically);
    static final UiModifier input = new WeightModifier(1, true);
    static final OsmSectionLayout text = new OsmSectionLayout(1, 6, 0);

    // Typing calls onValueChange with the new text; the caller's state gives the text back on the next composition.
    public static void outlinedField(String value, ComposeModifier onValueChange, UiModifier modifier, boolean enabled,
            Object readOnly, ComposeLambda label, ComposeLambda suffix, ComposeLambda supportingText, boolean isError,
            Object visualTransformation, OsmSectionLayout keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object shape, ComposeState c, int changed, int changed1,
            int defaults) {
        ComposeNodes.layout(c, fieldPolicy, modifier);
        ComposeNodes.slot(label, false, null, c);
        ComposeNodes.layout(c, inputPolicy, SizeModifiers.fillWidth);
        // This stub drops enabled, readOnly, visualTransformation, keyboardActions, singleLine,
        // maxLines, minLines and shape. Material3's OutlinedTextField applies each of them, so a
        // disabled field here still accepts typing.
        ComposeNodes.start(c, NodeFactory.field, input);
        NodeUpdates.apply(ViewSetter.callback, c, onValueChange);
        NodeUpdates.apply(ViewSetter.text, c, value);
        NodeUpdates.apply(ViewSetter.keyboard, c, keyboardOptions == null ? text : keyboardOptions);
        NodeUpdates.apply(ViewSetter.error, c, isError);
        c.endGroup(true);
        ComposeNodes.slot(suffix, false, null, c);
        c.endGroup(true);
        long content = ColorValues.content;
        ColorValues.content = isError ? ColorPalette.light.error : ColorPalette.light.mutedText;
        ComposeNodes.slot(supportingText, false, null, c);
        ColorValues.content = content;
        c.endGroup(true);
    }
}
