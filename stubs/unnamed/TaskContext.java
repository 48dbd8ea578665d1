// Stands in for kotlin.coroutines.CoroutineContext: a job and a dispatcher (either may be absent).
package unnamed;

public class TaskContext {
    private final ParentJob job;
    private final TaskDispatcher dispatcher;

    public TaskContext(ParentJob job, TaskDispatcher dispatcher) {
        this.job = job;
        this.dispatcher = dispatcher;
    }

    public ParentJob job() {
        return job;
    }

    public TaskDispatcher dispatcher() {
        return dispatcher;
    }

    /** get(key): the job for ParentJob.KEY, else null. */
    public Object find(Object key) {
        return key == ParentJob.KEY ? job() : null;
    }

    /** Elements of other replace those of this context. */
    public TaskContext plus(TaskContext other) {
        if (other == null) {
            return this;
        }
        ParentJob j = other.job() != null ? other.job() : job();
        TaskDispatcher d = other.dispatcher() != null ? other.dispatcher() : dispatcher();
        return new TaskContext(j, d);
    }
}
