// Stands in for androidx.compose.runtime.MutableIntState (mutableIntStateOf).
package unnamed;

public class RefreshCounter extends StateCell {
    public RefreshCounter(int value) {
        super(value);
    }

    public int get() {
        return (Integer) getValue();
    }

    public void set(int value) {
        setValue(value);
    }
}
