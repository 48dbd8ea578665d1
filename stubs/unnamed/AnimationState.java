// Stands in for androidx.compose.animation.core.AnimationState (held by a suspended frame).
package unnamed;

public class AnimationState {
}
