// Stands in for com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey.
package unnamed;

public final class HolderKey {
    public final Object listener;

    /**
     * The type argument is dropped; the Play services key keeps it and compares it for equality.
     */
    public HolderKey(Object listener, String type) {
        this.listener = listener;
    }
}
