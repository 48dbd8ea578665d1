// Stands in for CoroutineContext.get(Job): the job of a context.
package unnamed;

public final class JobLookup {
    private JobLookup() {
    }

    public static ParentJob jobOf(TaskContext context) {
        return context.job();
    }
}
