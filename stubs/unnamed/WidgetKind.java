// Stands in for androidx.compose.foundation.text.selection SelectedTextType.
package unnamed;

public enum WidgetKind {
    EditableText,
    StaticText
}
