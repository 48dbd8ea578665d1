// A merged holder: the settings screen's composable singletons (its fixed labels), with Material3's
// HorizontalDivider and Kotlin's Intrinsics.areEqual merged in.
package unnamed;

public final class SharedContent {
    static final UiModifier line = ModifierUtils.background(SizeModifiers.size(SizeModifiers.fillWidth, -1, 1),
            ColorPalette.light.outlineVariant);

    // The settings screen's fixed texts.
    public static final ComposeLambda urlLabel = IntLambdaHolder.text(-1511, net.cysania.fstrack.R.string.server_url);
    public static final ComposeLambda deviceIdLabel = IntLambdaHolder.text(-1512, net.cysania.fstrack.R.string.device_id);
    public static final ComposeLambda deviceIdPlaceholder = IntLambdaHolder.text(-1513, net.cysania.fstrack.R.string.device_id_hint);
    public static final ComposeLambda batteryButtonLabel = IntLambdaHolder.text(-1514, net.cysania.fstrack.R.string.battery_settings);
    public static final ComposeLambda saveButtonLabel = IntLambdaHolder.text(-1515, net.cysania.fstrack.R.string.save);

    // Called without a defaults mask: the 0 thickness and colour are placeholders for 1 dp and outlineVariant.
    public static void divider(UiModifier modifier, float thickness, long color, ComposeState c, int changed) {
        ComposeNodes.start(c, NodeFactory.line, line);
        c.endGroup(true);
    }

    public static boolean areEqual(Object a, Object b) {
        return RuntimeChecks.areEqual(a, b);
    }
}
