// Stands in for androidx.compose.runtime.SlotTable.
package unnamed;

public abstract class SlotTable {
    public abstract SlotWriter openWriter();

    public abstract int anchorIndex(SlotAnchor anchor);
}
