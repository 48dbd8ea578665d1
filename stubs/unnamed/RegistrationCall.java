// Stands in for the gms "register listener" RemoteCall lambda (kind 14).
package unnamed;

public final class RegistrationCall {
    public TaggedCompleterFuture owner;
    public com.google.android.gms.location.LocationRequest request;

    public RegistrationCall(byte kind) {
    }
}
