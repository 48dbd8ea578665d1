/*
 * Function whose behavior is chosen by the mode byte. Mode 0 marks the target layer invalidated
 * and asks its invalidator to redraw. Any other mode draws the layer's content into the given
 * frame, scaled by the layer's scale factors. target must be set before invoke, and both branches
 * return the unit value.
 */
package unnamed;

public final class FrameStepper implements UnaryFunction {
    public LayerState target;
    public final byte mode;

    public FrameStepper(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object object) {
        byte mode = this.mode;
        UnitValue effect = UnitValue.INSTANCE;
        LayerState target = this.target;
        // The argument must match the mode, a LayerEvent for 0 and a DrawingScope for any other
        // value, or the cast throws.
        switch (mode) {
            case 0:
                LayerEvent event = (LayerEvent) object;
                target.invalidated = true;
                target.invalidator.invalidate();
                return effect;
            default:
                DrawingScope frame = (DrawingScope) object;
                FrameContent content = target.content;
                float scaleX = target.scaleX;
                float scaleY = target.scaleY;

                ComponentHolder componentHolder = frame.drawContext();
                long previousSize = componentHolder.getSize();
                componentHolder.getCanvas().save();
                // save and restore bracket the scale so it ends after content.draw. The size is put
                // back even if draw throws.
                try {
                    ((CanvasTransform) componentHolder.store)
                            .scale(scaleX, scaleY, 0L);
                    content.draw(frame);
                } finally {
                    componentHolder.getCanvas().restore();
                    componentHolder.setSize(previousSize);
                }
                return effect;
        }
    }
}
