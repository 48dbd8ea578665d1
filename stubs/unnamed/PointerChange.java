// Stands in for androidx.compose.ui.input.pointer.PointerInputChange.
package unnamed;

import java.util.List;

/**
 * Unlike Compose's PointerInputChange, this stub keeps no consumed flag and offers no consume(),
 * so every copy of a change looks unconsumed.
 */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousPressed;
    /** The pointer type (touch, mouse, ...). */
    public final int type;
    private final List historical;
    public final long scrollDelta;
    public final float weight;
    public final long originalPosition;
    public final long panDelta;
    /** The first change of a chain of per-node copies. */
    public PointerChange origin;

    public PointerChange(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
            long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta, float weight,
            long originalPosition, long panDelta) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.weight = weight;
        this.originalPosition = originalPosition;
        this.panDelta = panDelta;
    }

    public List historical() {
        return historical;
    }
}
