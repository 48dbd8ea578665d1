// Stands in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf (structural equality).
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static FieldValue mutableState(Object value) {
        return new StateCell(value);
    }
}
