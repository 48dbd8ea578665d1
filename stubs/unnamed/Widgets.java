// Stands in for a merged holder: Material3 Button and activity-compose rememberLauncherForActivityResult.
package unnamed;

public final class Widgets {
    public static void button(BackCallback onClick, Object modifier, boolean enabled, Object shape, Object colors,
            CornerShape contentPadding, ComposeLambda content, ComposeState c, int changed, int defaults) {
        Buttons.render(NodeFactory.filled, onClick, (defaults & 2) != 0 ? null : modifier, (defaults & 4) != 0 || enabled,
                null, content, c);
    }

    /** rememberLauncherForActivityResult: registers with the activity's ResultRegistry under a key from the call site. */
    public static ResultLauncher rememberResultLauncher(ResultContract contract, UnaryFunction onResult, ComposeState c) {
        Object remembered = c.rememberedValue();
        ResultLauncher launcher;
        if (remembered instanceof ResultLauncher) {
            launcher = (ResultLauncher) remembered;
        } else {
            launcher = new ResultLauncher();
            launcher.registry = BaseComponentActivity.find((android.content.Context) c.consume(AndroidLocals.context)).resultRegistry;
            // Unlike the library, the key is derived from the call site, not a saved random one,
            // and nothing here unregisters the launcher.
            launcher.key = "rememberLauncherForActivityResult:" + Long.toString(c.compoundKeyHash, 36) + ":" + contract.kind;
            launcher.contract = contract;
            launcher.onResult = onResult;
            launcher.registry.register(launcher.key, contract, launcher);
            c.updateRememberedValue(launcher);
        }
        launcher.onResult = onResult;
        return launcher;
    }
}
