// Stands in for the gms continueWith listener that completes its output task.
package unnamed;

public final class CompletionListener {
    public ApiTask task;
}
