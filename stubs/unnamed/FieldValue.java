// Stands in for androidx.compose.runtime.MutableState as the screens name it (every state here is a StateCell).
package unnamed;

public interface FieldValue extends MutableStateBox, DerivedValue {
}
