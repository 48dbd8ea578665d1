// Stands in for kotlinx.coroutines.flow.internal.FusibleFlow (fuse: a flow moved onto another context).
package unnamed;

public interface ChannelFlowSource extends FlowSource {
    /** fuse$default: the flow collected on context; the flow's own context elements win. */
    static FlowSource withContext(ChannelFlowSource flow, TaskContext context, int capacity, Object onBufferOverflow, int mask) {
        if (flow instanceof ContextFlow) {
            ContextFlow inner = (ContextFlow) flow;
            return new ContextFlow(inner.flow, context.plus(inner.context), capacity, onBufferOverflow, mask);
        }
        return new ContextFlow(flow, context, capacity, onBufferOverflow, mask);
    }
}
