// Stands in for a merged holder: Compose foundation's rememberScrollState and verticalScroll, and the app's battery check.
package unnamed;

public final class ScreenUtils {
    public static ListState rememberScroll(ComposeState c) {
        return ListStates.remember(c);
    }

    /** True while the app is subject to battery optimisation. */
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
