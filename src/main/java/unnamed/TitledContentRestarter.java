/*
 * Holds the title, click handler, enabled flag, change flags and defaults mask that
 * ShowTitledContent is called with again.
 */
package unnamed;

/**
 * Re-runs ShowTitledContent with the arguments of its last run.
 */
public final class TitledContentRestarter implements SuspendFunction {
    public String title;
    public BackCallback onClick;
    public boolean enabled;
    public int changed;
    public byte defaults;

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The lowest bit of the saved changed flags is set before they are passed back; the
        // defaults mask goes through unchanged.
        TrackScreensKt.ShowTitledContent(title, onClick, enabled, (ComposeState) composer, changed | 1, defaults);
        return UnitValue.INSTANCE;
    }
}
