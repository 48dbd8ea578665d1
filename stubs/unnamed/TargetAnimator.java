// Stands in for androidx.compose.animation.core.Animatable. This stand-in has no frame clock, so animateTo
// snaps to the target at once.
package unnamed;

public final class TargetAnimator {
    private Object value;
    /** Animatable.targetValue as a State; after a snap the target is the current value. */
    public final ValueState targetState = this::currentValue;

    public Object currentValue() {
        return value;
    }

    public static Object animateTo(TargetAnimator animator, Object target, MotionSpec spec, Resumable completion) {
        animator.value = target;
        return UnitValue.INSTANCE;
    }
}
