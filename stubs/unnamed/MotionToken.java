// Stands in for Material3's MotionSchemeKeyTokens.
package unnamed;

public enum MotionToken {
    FastSpatial, DefaultEffects, FastEffects, SlowEffects
}
