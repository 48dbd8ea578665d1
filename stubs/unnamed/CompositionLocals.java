// Stands in for Compose UI LocalDensity (the host puts its DensityInfo with ComposeState.putLocal).
package unnamed;

public final class CompositionLocals {
    public static final LocalKey density = new LocalKey(null);

    private CompositionLocals() {
    }
}
