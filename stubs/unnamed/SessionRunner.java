// Stands in for androidx.compose.runtime.Recomposer as a window-recomposer runs it (no job reaches it here:
// ComposeState recomposes by itself).
package unnamed;

public class SessionRunner {
    public Object state;
    public TaskContext context = MainDispatchers.main;
}
