/*
 * Checked exception wrapping whatever a task dispatcher threw; its message names the dispatcher
 * and context, and getCause returns the wrapped throwable.
 */
package unnamed;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable th, TaskDispatcher dispatcher, TaskContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, th);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
