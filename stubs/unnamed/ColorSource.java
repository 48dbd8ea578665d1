// Stands in for the animated-color source TrackPainterNode draws from (a Compose animation state holder).
package unnamed;

public abstract class ColorSource {
    /** The state whose value is the current ColorValue. */
    public abstract ValueState observe(Object target, Object initial, Object third, Object onChange);
}
