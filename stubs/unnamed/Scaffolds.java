// Stands in for Material3's Scaffold (with a TopAppBar-like bar and the snackbar host) and SnackbarHost.
package unnamed;

public final class Scaffolds {
    static final UiModifier screen = ModifierUtils.background(SizeModifiers.fillSize, ColorPalette.light.surface);
    static final UiModifier bar = ModifierUtils.background(SizeModifiers.minSize(LayoutHelpers.paddingSymmetric(
            SizeModifiers.fillWidth, 8, 4), Float.NaN, 56), ColorPalette.light.surfaceVariant);
    static final UiModifier body = SizeModifiers.fill(new WeightModifier(1, true), true, false);
    static final UiModifier message = ModifierUtils.background(LayoutHelpers.paddingSymmetric(SizeModifiers.fillWidth, 16, 14),
            ColorValues.of(0xFF313033));
    static final PaddingSpec noPadding = new PaddingSpec(0, 0, 0, 0);

    // The top bar, the content (given its PaddingValues) and the snackbar host, top to bottom.
    public static void scaffold(Object modifier, ComposeLambda topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, Object windowInsets, ComposeLambda content,
            ComposeState c, int changed, int defaults) {
        // The modifier, bottom bar, floating button, its position, the colours and the window
        // insets are all ignored.
        ComposeNodes.layout(c, new ColumnPolicy(Sizes.start, LayoutConstants.start), screen);
        ComposeNodes.layout(c, new RowPolicy(Sizes.spacedBy(8), LayoutConstants.centerVertically), bar);
        ComposeNodes.slot(topBar, false, null, c);
        c.endGroup(true);
        ComposeNodes.layout(c, null, body);
        // The content always gets zero padding because the bar sits above it in the column,
        // whereas Material3 lays the content under the bars and passes their sizes as padding.
        content.invoke(noPadding, c, 0);
        c.endGroup(true);
        ComposeNodes.slot((ComposeLambda) snackbarHost, false, null, c);
        c.endGroup(true);
    }

    // Shows the host's current message, if any, in a dark bar.
    public static void snackbarHost(MessageHost host, ComposeState c) {
        Object text = host.current.getValue();
        c.startReplaceGroup(text == null ? 1 : 2);
        if (text != null) {
            long saved = ColorValues.content;
            ColorValues.content = ColorValues.of(0xFFF4EFF4);
            ComposeNodes.layout(c, null, message);
            // Only the message text is shown here, with no action button, dismiss control or
            // animation as Material3's Snackbar has.
            TextViews.text(text.toString(), null, ColorValues.unspecified, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, -1);
            c.endGroup(true);
            ColorValues.content = saved;
        }
        c.endGroup(false);
    }
}
