// Stands in for androidx.compose.ui.layout.Placeable (its measured size, packed as an IntSize).
package unnamed;

public abstract class MeasuredElement {
    public long measuredSize;
}
