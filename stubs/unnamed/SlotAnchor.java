// Stands in for androidx.compose.runtime.Anchor.
package unnamed;

public class SlotAnchor {
}
