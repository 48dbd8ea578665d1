// Stands in for Compose ui's DialogProperties.
package unnamed;

public class WindowConfig {
    /** SecureFlagPolicy */
    public enum SecurePolicy {
        Inherit,
        SecureOn,
        SecureOff
    }

    public SecurePolicy mode = SecurePolicy.Inherit;
}
