// Stands in for kotlinx.coroutines.channels.ProducerScope.
package unnamed;

public interface ChannelScope extends TaskScope {
}
