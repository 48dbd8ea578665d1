// Stands in for kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl (flowOn): the upstream is collected
// on context, and each value reaches the collector on the collector's own dispatcher.
package unnamed;

public final class ContextFlow implements ChannelFlowSource {
    public final FlowSource flow;
    public final TaskContext context;

    public ContextFlow(FlowSource flow, TaskContext context, int capacity, Object onBufferOverflow, int mask) {
        this.flow = flow;
        this.context = context;
    }

    @Override
    public Object collectInto(UnaryFunction collector, Resumable cont) {
        TaskDispatcher here = cont.getContext().dispatcher();
        UnaryFunction forward = value -> {
            if (here == null) {
                collector.invoke(value);
            } else {
                here.dispatch(() -> collector.invoke(value));
            }
            return UnitValue.INSTANCE;
        };
        return Dispatch.runOn(context, (scope, completion) -> flow.collectInto(forward, (Resumable) completion), cont);
    }
}
