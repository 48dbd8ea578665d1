// Stands in for kotlinx.coroutines.flow.Flow: collect(collector) with the collector's emit as a Function1.
package unnamed;

public interface FlowSource {
    Object collectInto(UnaryFunction collector, Resumable cont);
}
