// Stands in for androidx.compose.runtime.SnapshotMutableStateImpl (mutableStateOf, structural equality policy).
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Writing a different value recomposes the compositions that read it while composing. Any thread. */
public class StateCell implements FieldValue {
    private volatile Object value;
    private final Set<ComposeState> readers = ConcurrentHashMap.newKeySet();

    public StateCell(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeState reader = ComposeState.current;
        if (reader != null) {
            readers.add(reader);
        }
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            readers.removeIf(reader -> !ComposeState.invalidate(reader));
        }
    }

    /** A write that recomposes nothing (rememberUpdatedState during composition). */
    void setQuietly(Object value) {
        this.value = value;
    }
}
