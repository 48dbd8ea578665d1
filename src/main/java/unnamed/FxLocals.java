// The app's CompositionLocal of its text styles (FxStyle).
package unnamed;

public final class FxLocals {
    public static final LocalKey localStyle = new LocalKey(new FxStyle());
}
