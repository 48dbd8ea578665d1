// Stands in for Compose animation's ExitTransition (hidden without animation).
package unnamed;

public final class ExitTransitionSpec {
    public ExitTransitionSpec plus(ExitTransitionSpec other) {
        return this;
    }
}
