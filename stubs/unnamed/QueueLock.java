// Stands in for kotlinx.coroutines.sync.Mutex (the snackbar host's; nothing here locks it).
package unnamed;

public final class QueueLock {
}
