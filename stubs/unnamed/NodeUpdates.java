// Stands in for Compose runtime's Updater.set: a node setter runs when inserting or when its value changed.
package unnamed;

import java.util.Objects;

public final class NodeUpdates {
    public static void apply(NodeSetter setter, ComposeState c, Object value) {
        if (c.inserting || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    // The step between the key hash and the modifier; the setters above already ran.
    public static void commitPending(ComposeState c) {
    }
}
