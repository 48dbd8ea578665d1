// Stands in for Compose UI LocalContext, as OsmScreensKt reaches it.
package unnamed;

public final class ContextLocals {
    public static final LocalKey localContext = AndroidLocals.context;

    private ContextLocals() {
    }
}
