// Stands in for androidx.compose.runtime.MutableState.
package unnamed;

public interface MutableValue extends StateValue {
    void setValue(Object value);
}
