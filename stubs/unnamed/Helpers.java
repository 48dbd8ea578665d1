// Stands in for Compose foundation's awaitEachGesture runner.
package unnamed;

public final class Helpers {
    // Runs the per-gesture block in the node's pointer-input scope.
    public static Object runIn(GestureNode node, GestureBlock block, Resumable cont) {
        return block.invokeSuspend(UnitValue.INSTANCE);
    }
}
