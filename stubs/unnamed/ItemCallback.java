// Stands in for the block of androidx.lifecycle's repeatOnLifecycle (suspend CoroutineScope.() -> Unit).
package unnamed;

public interface ItemCallback extends SuspendFunction {
}
