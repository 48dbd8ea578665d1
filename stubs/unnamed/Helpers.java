// Stands in for a merged holder: Compose foundation's awaitEachGesture runner (and areEqual, which its owner adds).
package unnamed;

public final class Helpers {
    // Runs the per-gesture block in the node's pointer-input scope; may return COROUTINE_SUSPENDED.
    public static Object runIn(GestureNode node, GestureBlock block, Resumable cont) {
        return block.invoke(node, cont);
    }
}
