// Stands in for the drag/selection color state TrackPainterNode draws from (an optional color, an active flag
// and an override sub-state).
package unnamed;

public abstract class DragColorState {
    public long color;
    public OverrideColorState colorState;

    public abstract boolean hasColor();

    public abstract boolean isActive();
}
