// Stands in for com.google.android.gms.tasks.TaskCompletionSource.
package unnamed;

public final class CompletionSource {
}
