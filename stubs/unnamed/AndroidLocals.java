// Stands in for Compose UI LocalContext and LocalResources (set by ComposeState from its root view).
package unnamed;

public final class AndroidLocals {
    public static final LocalKey context = new LocalKey(null);
    public static final LocalKey resources = new LocalKey(null);

    private AndroidLocals() {
    }
}
