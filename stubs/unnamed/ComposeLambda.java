// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda in its own restart group.
package unnamed;

/**
 * block is a SuspendFunction (composer, changed) or a TripleFunction (param, composer, changed); invoking this
 * runs block in a restart group keyed by key. Static singletons: new ComposeLambda(key, block).
 */
public class ComposeLambda implements SuspendFunction, TripleFunction {
    public final int key;
    public Object block;

    public ComposeLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run(false, null, composer, changed);
    }

    @Override
    public Object invoke(Object param, Object composer, Object changed) {
        return run(true, param, composer, changed);
    }

    private Object run(boolean withParam, Object param, Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        c.startRestartGroup(key);
        Object result = ComposeState.call(block, withParam, param, c, changed);
        c.endRestartGroup();
        return result;
    }
}
