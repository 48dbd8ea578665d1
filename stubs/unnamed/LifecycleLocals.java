// Stands in for lifecycle-runtime-compose LocalLifecycleOwner (the view tree's owner, set by ComposeState).
package unnamed;

public final class LifecycleLocals {
    public static final LocalKey owner = new LocalKey(null);

    private LifecycleLocals() {
    }
}
