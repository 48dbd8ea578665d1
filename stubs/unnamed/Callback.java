// Stands in for androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable.
package unnamed;

public class Callback implements Runnable {
    public LifecycleRegistry registry;
    public LifecycleEvent event;
    private boolean ran;

    @Override
    public void run() {
        if (!ran) {
            registry.handleLifecycleEvent(event);
            ran = true;
        }
    }
}
