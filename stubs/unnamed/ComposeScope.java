// Stands in for androidx.compose.runtime.ScopeUpdateScope (RecomposeScopeImpl), returned by endRestartGroup().
package unnamed;

/** block re-runs the group's function (composer, changed); this stand-in recomposes from the root instead. */
public class ComposeScope {
    public SuspendFunction block;
}
