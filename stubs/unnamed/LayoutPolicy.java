// Stands in for Compose UI's MeasurePolicy: measures a node's children and places them (UiNode.Params x/y).
package unnamed;

public interface LayoutPolicy {
    void measure(UiNode node, int widthSpec, int heightSpec);
}
