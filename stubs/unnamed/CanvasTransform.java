// Stands in for androidx.compose.ui.graphics.drawscope.DrawTransform.
package unnamed;

public interface CanvasTransform {
    void scale(float scaleX, float scaleY, long pivot);
}
