// Stands in for Material3's MotionSchemeKeyTokens.
package unnamed;

public enum MotionToken {
    DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects
}
