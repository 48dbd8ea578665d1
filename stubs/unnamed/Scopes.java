// Stands in for the kotlinx.coroutines CoroutineScope(context) factory (ContextScope).
package unnamed;

public final class Scopes {
    private Scopes() {
    }

    /** A scope on context; a context without a job gets a new one. */
    public static TaskScope create(TaskContext context) {
        TaskContext scoped = context.job() != null ? context : context.plus(new ParentJob(null));
        return () -> scoped;
    }
}
