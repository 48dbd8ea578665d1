// Stands in for gms zag / the API call that registers a listener.
package unnamed;

public final class PendingApiCall {
    public final int type;
    public final CompletionSource source;
    public RegistrationPair payload;

    public PendingApiCall(int type, CompletionSource source) {
        this.type = type;
        this.source = source;
    }
}
