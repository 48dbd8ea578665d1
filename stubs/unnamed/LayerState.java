// Stands in for androidx.compose.ui.graphics.vector.VectorComponent.
package unnamed;

public class LayerState {
    public boolean invalidated;
    public Invalidator invalidator;
    public FrameContent content;
    public float scaleX;
    public float scaleY;

    /** The invalidate callback (a () -> Unit). */
    public interface Invalidator {
        void invalidate();
    }
}
