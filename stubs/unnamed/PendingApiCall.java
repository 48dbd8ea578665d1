// Stands in for gms zag / the API call that registers a listener.
package unnamed;

public final class PendingApiCall {
    public RegistrationPair payload;

    public PendingApiCall(int type, CompletionSource source) {
    }
}
