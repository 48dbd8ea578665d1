// Stands in for kotlinx.coroutines.CoroutineScope.
package unnamed;

public interface TaskScope {
    TaskContext getCoroutineContext();
}
