// Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (its DrawParams).
package unnamed;

public class ConfigStorage {
    public final DrawParams params = new DrawParams();

    /** CanvasDrawScope.DrawParams: canvas, density, layout direction and the packed size. */
    public static final class DrawParams {
        public Canvas config;
        public FirstSetting first;
        public LayoutDirection second;
        public long timeout;
    }
}
