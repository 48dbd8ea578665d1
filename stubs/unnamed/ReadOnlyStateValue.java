// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow()).
package unnamed;

public final class ReadOnlyStateValue implements FlowSource {
    public final MutableStateValue source;

    public ReadOnlyStateValue(MutableStateValue source) {
        this.source = source;
    }

    public Object getValue() {
        return source.getValue();
    }

    @Override
    public Object collectInto(UnaryFunction collector, Resumable cont) {
        return source.collectInto(collector, cont);
    }
}
