// Stands in for the kotlinx.coroutines.flow MutableStateFlow(initial) factory.
package unnamed;

public final class StateValues {
    private StateValues() {
    }

    public static MutableStateValue create(Object initial) {
        return new MutableStateValue(initial);
    }
}
