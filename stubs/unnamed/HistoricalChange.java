// Stands in for androidx.compose.ui.input.pointer.HistoricalChange.
package unnamed;

public final class HistoricalChange {
    public final long uptime;
    public final long position;
    public final float pressure;
    public final long originalPosition;
    public final long scrollDelta;

    public HistoricalChange(long uptime, long position, float pressure, long originalPosition, long scrollDelta) {
        this.uptime = uptime;
        this.position = position;
        this.pressure = pressure;
        this.originalPosition = originalPosition;
        this.scrollDelta = scrollDelta;
    }
}
