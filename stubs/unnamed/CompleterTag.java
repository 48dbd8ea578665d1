// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer (its tag).
package unnamed;

public class CompleterTag {
    public Object tag;
}
