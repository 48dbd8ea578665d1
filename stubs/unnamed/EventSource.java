// Stands in for the androidx.compose.foundation drag node that owns a channel of drag events.
package unnamed;

public class EventSource {
    public Receiver channel;

    /** The kotlinx.coroutines Channel's receive: an Event, or SuspendState.COROUTINE_SUSPENDED. */
    public interface Receiver {
        Object receive(Resumable completion);
    }
}
