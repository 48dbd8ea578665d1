// Stands in for androidx.compose.ui.graphics.vector.GroupComponent (the root node of a vector image).
package unnamed;

public abstract class FrameContent {
    public abstract void draw(DrawingScope scope);
}
