// Stands in for WorkManager's internal runnables (kind 11: CancelWorkRunnable.forName).
package unnamed;

public final class WorkTask implements Runnable {
    public String name;
    public WorkScheduler scheduler;

    public WorkTask(byte kind) {
    }

    @Override
    public void run() {
        scheduler.cancelUniqueWork(name);
    }
}
