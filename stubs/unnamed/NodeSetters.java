// Stands in for Compose runtime's Updater.set.
package unnamed;

public final class NodeSetters {
    public static void apply(NodeSetter setter, ComposeState c, Object value) {
        NodeUpdates.apply(setter, c, value);
    }

    public static void applyPending(ComposeState c) {
    }
}
