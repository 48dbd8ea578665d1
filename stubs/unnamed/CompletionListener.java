// Stands in for the gms continueWith listener (its output task).
package unnamed;

public final class CompletionListener {
    public ApiTask task;
}
