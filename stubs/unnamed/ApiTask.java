// Stands in for com.google.android.gms.tasks.Task (the implementation, zzw).
package unnamed;

import java.util.ArrayDeque;

public final class ApiTask {
    public final ArrayDeque<CompletionListener> listenerQueue = new ArrayDeque<>();

    /** The task is complete once made: its listeners have nothing left to wait for. */
    public void notifyListeners() {
        listenerQueue.clear();
    }
}
