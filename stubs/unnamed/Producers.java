// Stands in for androidx.compose.runtime.SnapshotStateKt.produceState(initialValue, vararg keys, producer).
package unnamed;

public final class Producers {
    private Producers() {
    }

    /** producer runs with the state as its receiver (p1) on the composition's scope, restarted when keys change. */
    public static FieldValue produce(Object initial, Object[] keys, SuspendFunction producer, ComposeState c) {
        Object state = c.rememberedValue();
        if (state == Remembered.empty) {
            state = new StateCell(initial);
            c.updateRememberedValue(state);
        }
        Object receiver = state;
        c.effect(keys, (scope, cont) -> producer.invoke(receiver, cont));
        return (FieldValue) state;
    }
}
