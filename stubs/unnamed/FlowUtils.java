// Stands in for kotlinx.coroutines.flow asStateFlow().
package unnamed;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static ReadOnlyStateValue readOnly(MutableStateValue flow) {
        return new ReadOnlyStateValue(flow);
    }
}
