// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (COROUTINE_SUSPENDED marker).
package unnamed;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
