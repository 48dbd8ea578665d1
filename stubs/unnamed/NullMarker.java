// Stands in for kotlinx.coroutines.flow.internal NO_VALUE (a Symbol).
package unnamed;

public final class NullMarker {
    public static final Object VALUE = new Object();

    private NullMarker() {
    }
}
