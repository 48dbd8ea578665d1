// Stands in for androidx.compose.ui.graphics.vector.VNode (the node that reports an invalidation).
package unnamed;

public class LayerEvent {
}
