// Stands in for a merged holder: Compose foundation's rememberScrollState and verticalScroll (and the battery check its owner adds).
package unnamed;

public final class ScreenUtils {
    public static ListState rememberScroll(ComposeState c) {
        Object state = c.rememberedValue();
        if (!(state instanceof ListState)) {
            state = new ListState();
            c.updateRememberedValue(state);
        }
        return (ListState) state;
    }

    /** True while the app is subject to battery optimisation (app part, H8). */
    public static boolean isBatteryOptimized(ComposeState c) {
        android.content.Context context = (android.content.Context) c.consume(AndroidLocals.context);
        android.os.PowerManager power = context.getSystemService(android.os.PowerManager.class);
        return !power.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static UiModifier scrollable(UiModifier m, ListState state) {
        UiModifier copy = UiModifier.of(m).copy();
        copy.scroll = state;
        return copy;
    }
}
