// Stands in for Material3's SnackbarHostState: current holds the message shown (null when none).
package unnamed;

public final class MessageHost {
    public QueueLock lock;
    public FieldValue current;
}
