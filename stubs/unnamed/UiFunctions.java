// Stands in for a merged holder: rememberComposableLambda, Material3 CardDefaults.cardColors, BackHandler, and the
// app's OpenStreetMap upload dialog (drawn by UploadDialogContent).
package unnamed;

public final class UiFunctions {
    /** rememberComposableLambda(key, block). */
    public static ComposeLambda composableLambda(int key, Object block, ComposeState c) {
        return c.lambda(key, block);
    }

    public static void osmUploadDialog(String defaultDescription, String displayName, OsmAccount session, BackCallback onDismiss,
            UploadAction onUpload, ComposeState c, int changed) {
        UploadDialogContent.show(defaultDescription, displayName, onDismiss, onUpload, c);
    }

    public static CardPalette cardColors(ColorPalette scheme) {
        return new CardPalette(scheme.surfaceVariant, scheme.onSurface, ColorValues.withAlpha(0.38f, scheme.surfaceVariant),
                ColorValues.withAlpha(0.38f, scheme.onSurface));
    }

    /** BackHandler: while enabled, a back press calls onBack instead of the default handling. */
    public static void backHandler(boolean enabled, BackCallback onBack, ComposeState c, int changed) {
        Object remembered = c.rememberedValue();
        BackHandlerCallback callback;
        if (remembered instanceof BackHandlerCallback) {
            callback = (BackHandlerCallback) remembered;
        } else {
            callback = new BackHandlerCallback();
            Object owner = c.consume(LifecycleLocals.owner);
            callback.dispatcher = owner instanceof OnBackPressedDispatcherOwner ? ((OnBackPressedDispatcherOwner) owner).getOnBackPressedDispatcher()
                    : BaseComponentActivity.find((android.content.Context) c.consume(AndroidLocals.context)).getOnBackPressedDispatcher();
            c.updateRememberedValue(callback);
        }
        callback.onBack = onBack;
        // Set during composition here, whereas BackHandler sets enabled in a SideEffect once the
        // composition is applied.
        callback.setEnabled(enabled);
    }
}
