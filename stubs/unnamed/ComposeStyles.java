// Stands in for a merged holder: Compose's Saver(save, restore) and a suspend layout step no job reaches.
package unnamed;

public final class ComposeStyles {
    public static OsmSectionSpacing of(SuspendFunction save, UnaryFunction restore) {
        return StateComponents.saverOf(save, restore);
    }

    public static Object runLayout(Object scope, int start, int end, Object spec, LayoutContinuation frame) {
        return UnitValue.INSTANCE;
    }
}
