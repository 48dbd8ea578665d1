// Stands in for kotlin.coroutines.Continuation: the one continuation type (ResumePoint, ContinuationHandle and
// SuspendContinuation in the first commit are this type).
package unnamed;

public interface Resumable {
    TaskContext getContext();

    void resumeWith(Object result);
}
