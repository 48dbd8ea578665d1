// Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (its DrawParams).
package unnamed;

public class ConfigStorage {
    public final DrawParams params = new DrawParams();

    /** CanvasDrawScope.DrawParams: canvas, density, layout direction and the packed size. */
    public static final class DrawParams {
        public sh config;
        public FirstSetting first;
        public tg0 second;
        public long timeout;
    }
}
