// Stands in for com.google.android.gms.tasks.Task (the implementation, zzw).
package unnamed;

import java.util.ArrayDeque;

public final class ApiTask {
    public final ArrayDeque<CompletionListener> listenerQueue = new ArrayDeque<>();
    public boolean complete;

    /** The task is complete once made; its listeners complete their own tasks. */
    public void notifyListeners() {
        CompletionListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.task.complete = true;
        }
    }
}
