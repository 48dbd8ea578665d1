// Stands in for androidx.compose.animation.core.FiniteAnimationSpec (AnimationSpec).
package unnamed;

public interface MotionSpec {
}
