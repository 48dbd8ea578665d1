// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (its weak completer reference).
package unnamed;

import java.lang.ref.WeakReference;

public class CompleterHolder {
    public WeakReference completerRef;
}
