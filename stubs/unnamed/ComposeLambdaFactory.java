// Stands in for Compose rememberComposableLambda and AnimatedVisibility.
package unnamed;

public final class ComposeLambdaFactory {
    private ComposeLambdaFactory() {
    }

    public static ComposeLambda composableLambda(int key, Object block, ComposeState c) {
        return c.lambda(key, block);
    }

    // AnimatedVisibility, shown or hidden at once; the content runs in an AnimatedVisibilityScope only while visible.
    public static void animatedVisibility(boolean visible, UiModifier modifier, EnterTransitionSpec enter, ExitTransitionSpec exit,
            Object label, ComposeLambda content, ComposeState c, int changed) {
        ComposeNodes.layout(c, null, modifier);
        NodeUpdates.apply(ViewSetter.visible, c, visible);
        ComposeNodes.slot(visible ? content : null, true, null, c);
        c.endGroup(true);
    }
}
