/*
 * Draws its content first, then fills the area with a color from an animated color source whose
 * target is the drag state's color, when it has one. While the drag state is active and its
 * override flag is set, the override color replaces the animated one, and the color chosen while
 * active is written back into the drag state. Nothing is filled when the color is fully
 * transparent.
 */
package unnamed;

public final class TrackPainterNode
extends ChainNode
implements ChangeListener {
    public ColorSource animatable;
    public DragColorState dragState;
    public VisualStyle visualizer;
    public ShapeStyle shape;

    @Override
    public final void onEvent(DrawContentScope scope) {
        scope.drawContent();
        ColorSource colorSource = this.animatable;
        NodeLambda firstLambda = new NodeLambda(this, (byte) 0);
        DragColorState state = this.dragState;
        // The target color is passed only when the drag state has a color; otherwise null is
        // passed.
        ValueState animatedState = colorSource.observe(firstLambda, state.hasColor() ? ColorValue.box(state.color) : null, null, new NodeLambda(this, (byte) 1));
        DragColorState currentState = this.dragState;
        long animatedColor = ((ColorValue) animatedState.getValue()).packed;
        OverrideColorState overrides = currentState.colorState;
        long color = currentState.isActive() && ((Boolean) ((MutableValue) overrides.overridden).getValue()).booleanValue()
                ? ((ColorValue) ((MutableValue) overrides.overrideColor).getValue()).packed
                : animatedColor;
        if (currentState.isActive()) {
            // Writing the chosen color back keeps the drag state's color equal to what is drawn
            // while active.
            currentState.color = color;
        }
        // Zero alpha would draw nothing visible, so the fill is skipped.
        if (ColorValue.alpha(color) == 0.0f) {
            return;
        }
        StyleModel visualModel = this.visualizer.visualModel;
        StyleModel shapeModel = this.shape.shapeModel;
        DrawOps.fillRect(scope, color, 0L, 126);
    }
}
