// Stands in for the gms message that carries an API call to the GoogleApiManager handler.
package unnamed;

public final class ApiMessage {
    public final PendingApiCall call;
    public final LocationClient client;

    public ApiMessage(PendingApiCall call, int id, LocationClient client) {
        this.call = call;
        this.client = client;
    }
}
