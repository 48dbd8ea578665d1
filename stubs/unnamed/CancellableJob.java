// Stands in for kotlinx.coroutines.Job.
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob {
    void cancel(CancellationException cause);

    boolean isActive();
}
