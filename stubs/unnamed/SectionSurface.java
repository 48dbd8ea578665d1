// Stands in for Material3's OutlinedTextField.
package unnamed;

public final class SectionSurface {
    public static void render(String value, ComposeModifier onValueChange, UiModifier modifier, boolean enabled,
            Object readOnly, ComposeLambda label, ComposeLambda suffix, ComposeLambda supportingText, boolean isError,
            Object visualTransformation, OsmSectionLayout keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object shape, ComposeState c, int changed, int changed1,
            int defaults) {
        TextFields.outlinedField(value, onValueChange, modifier, enabled, readOnly, label, suffix, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource,
                shape, c, changed, changed1, defaults);
    }
}
