// Stands in for com.google.android.gms.common.api.internal.ListenerHolder.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerHandle {
    public Executor executor;
    public Object key;
}
