// Stands in for com.google.android.gms.common.api.internal.RegistrationMethods.Builder.
package unnamed;

public final class RegistrationSpec {
    public RegistrationCall registerCall;
    public TaggedCompleterFuture unregisterCall;
    public ListenerHandle holder;
    public short methodKey;
}
