/*
 * Holds the title, colour, button label, click handler and change flags that TrackStatsCard is
 * called with again.
 */
package unnamed;

/**
 * Re-runs TrackStatsCard with the arguments of its last run.
 */
public final class StatsCardRestarter implements SuspendFunction {
    public String title;
    public long color;
    public String label;
    public BackCallback onClick;
    public short changed;

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The saved changed flags are passed back with their lowest bit set.
        TrackScreensKt.TrackStatsCard(title, color, label, onClick, (ComposeState) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
