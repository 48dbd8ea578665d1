// Stands in for the body of Recomposer.runRecomposeAndApplyChanges (ComposeState recomposes by itself, so it ends at once).
package unnamed;

public class SessionBlock implements SuspendFunction {
    public SessionBlock(SessionRunner runner, Resumable completion) {
    }

    @Override
    public Object invoke(Object scope, Object cont) {
        return UnitValue.INSTANCE;
    }
}
