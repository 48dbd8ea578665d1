// Stands in for the unidentified source type held by PositionState (never read).
package unnamed;

public interface BoundsSource {
}
