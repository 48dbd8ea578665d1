// Stands in for a merged holder: Compose collectAsState, materializeModifier, RoundedCornerShape, Material3 Card, and
// kotlinx.coroutines launch.
package unnamed;

public final class ComposeUtils {
    /** StateFlow.collectAsState(): the flow's value, recomposing on each new one while composed. */
    public static StateValue collectAsState(Object flow, ComposeState c) {
        return StateFlows.collect(flow, c);
    }

    /** kotlinx.coroutines launch$default. */
    public static LaunchedJob launch(TaskScope scope, TaskContext context, Object start, SuspendFunction block, int mask) {
        return AppUtils.launch(scope, context, start, block, mask);
    }

    public static ModifierChain materialize(ComposeState composer, UiModifier m) {
        return UiModifier.of(m);
    }

    public static CornerShape roundedShape(int radius) {
        return new CornerShape();
    }

    // A column on a rounded container colour; its content runs in a ColumnScope with the content colour.
    public static void card(ModifierChain modifier, Object shape, CardPalette colors, Object elevation, ComposeLambda content,
            ComposeState c, int changed, int defaults) {
        CardPalette palette = colors != null ? colors : UiFunctions.cardColors(ColorPalette.light);
        ComposeNodes.layout(c, new ColumnPolicy(Sizes.start, LayoutConstants.start), modifier);
        NodeUpdates.apply(ViewSetter.container, c, palette.container);
        long saved = ColorValues.content;
        ColorValues.content = palette.content;
        content.invoke(null, c, 0);
        ColorValues.content = saved;
        c.endGroup(true);
    }
}
