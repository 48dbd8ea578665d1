// Stands in for com.google.android.gms.common.api.internal.RegistrationMethods.
package unnamed;

public final class RegistrationPair {
    public ListenerRegistration registration;
    public Queue unregistration;
}
