// Stands in for com.google.android.gms.common.api.internal.RegisterListenerMethod.
package unnamed;

public final class ListenerRegistration {
    public RegistrationSpec spec;
    public ListenerHandle holder;
    public short methodKey;
}
