// Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (its DrawParams).
package unnamed;

public class ConfigStorage {
    public final DrawParams params = new DrawParams();

    /** CanvasDrawScope.DrawParams: canvas, density, layout direction and the packed size. */
    public static final class DrawParams {
        public Canvas canvas;
        public DensityInfo density;
        public LayoutDirection layoutDirection;
        public long size;
    }
}
