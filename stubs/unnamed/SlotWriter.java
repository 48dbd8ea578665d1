// Stands in for androidx.compose.runtime.SlotWriter.
package unnamed;

public abstract class SlotWriter {
    public abstract void close(boolean normalClose);

    public abstract void beginInsert();

    public abstract void endInsert();

    /** Moves the group at index of table into this writer's insert position. */
    public abstract void moveFrom(SlotTable table, int index);
}
