// Stands in for androidx.compose.runtime.ScopeUpdateScope as TrackScreensKt names it (its block is "updater").
package unnamed;

public class RestartScope extends ComposeScope {
    public SuspendFunction updater;
}
