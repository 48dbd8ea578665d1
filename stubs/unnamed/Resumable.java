// Stands in for kotlin.coroutines.Continuation.
package unnamed;

public interface Resumable {
    TaskContext getContext();

    void resumeWith(Object result);
}
