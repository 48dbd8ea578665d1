// Stands in for a Compose UI ComposeUiNode setter ((node, value) -> Unit).
package unnamed;

public interface NodeSetter {
    void set(Object node, Object value);
}
