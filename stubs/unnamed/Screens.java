// Stands in for Material3's Scaffold.
package unnamed;

public final class Screens {
    public static void scaffold(Object modifier, ComposeLambda topBar, Object bottomBar, ComposeLambda snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object windowInsets, ComposeLambda content,
            ComposeState c, int changed, int defaults) {
        Scaffolds.scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor,
                windowInsets, content, c, changed, defaults);
    }
}
