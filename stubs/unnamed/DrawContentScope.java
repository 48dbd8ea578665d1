// Stands in for androidx.compose.ui.graphics.drawscope.ContentDrawScope.
package unnamed;

public interface DrawContentScope {
    void drawContent();
}
