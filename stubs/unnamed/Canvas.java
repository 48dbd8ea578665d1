// Stands in for androidx.compose.ui.graphics.Canvas.
package unnamed;

public interface Canvas {
    void save();

    void restore();
}
