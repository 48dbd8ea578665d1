// Stands in for Compose runtime currentThreadId().
package unnamed;

public final class ThreadIds {
    public static long current() {
        return Thread.currentThread().getId();
    }
}
