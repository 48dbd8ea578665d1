// Stands in for Compose animation's EnterTransition (shown without animation).
package unnamed;

public final class EnterTransitionSpec {
    public EnterTransitionSpec plus(EnterTransitionSpec other) {
        return this;
    }
}
