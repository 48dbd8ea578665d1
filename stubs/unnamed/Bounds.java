// Stands in for androidx.compose.ui.geometry.Rect.
package unnamed;

public final class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
