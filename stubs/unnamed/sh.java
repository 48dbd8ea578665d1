// Stands in for androidx.compose.ui.graphics.Canvas.
package unnamed;

public interface sh {
    void save();

    void restore();
}
