// The app's CompositionLocal of its colours (Dimens).
package unnamed;

public final class DimensLocals {
    public static final LocalKey localDimens = new LocalKey(new Dimens());
}
