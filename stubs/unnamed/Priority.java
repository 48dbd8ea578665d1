// Stands in for androidx.compose.ui.node.Invalidation (what a layout node is queued for).
package unnamed;

public enum Priority {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
