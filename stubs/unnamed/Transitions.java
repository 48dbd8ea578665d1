// Stands in for Compose animation's expandHorizontally, fadeIn, shrinkHorizontally and fadeOut.
package unnamed;

/**
 * Arguments are ignored and the specs are empty, unlike Compose animation.
 */
public final class Transitions {
    public static EnterTransitionSpec expandFrom(MotionSpec spec, HorizontalAlign from) {
        return new EnterTransitionSpec();
    }

    public static EnterTransitionSpec fadeIn(MotionSpec spec, int mask) {
        return new EnterTransitionSpec();
    }

    public static ExitTransitionSpec shrinkTo(MotionSpec spec, HorizontalAlign towards) {
        return new ExitTransitionSpec();
    }

    public static ExitTransitionSpec fadeOut(MotionSpec spec, int mask) {
        return new ExitTransitionSpec();
    }
}
