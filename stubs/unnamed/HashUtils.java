// Stands in for the Compose-generated "set the composite key hash on the node" step (and a data-class hash step).
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    /** updateRememberedValue(hash); apply(value, setter) to the current node. */
    public static void updateKeyHash(int hash, ComposeState c, int value, NodeSetter setter) {
        c.updateRememberedValue(hash);
        c.apply(value, setter);
    }

    /** One data-class hash step for a Boolean component: (acc + hash(b)) * multiplier. */
    public static int combineBoolean(boolean b, int acc, int multiplier) {
        return (acc + Boolean.hashCode(b)) * multiplier;
    }
}
