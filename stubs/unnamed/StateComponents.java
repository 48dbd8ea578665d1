// Stands in for a merged holder: Material3 SwipeToDismissBox and Compose's Saver(save, restore).
package unnamed;

public final class StateComponents {
    static final UiModifier fill = new FillModifier(true, true);

    /** Compose Saver(save, restore): save gets (scope null, value), restore gets the saved form. */
    public static OsmSectionSpacing saverOf(SuspendFunction save, UnaryFunction restore) {
        return new OsmSectionSpacing(save, restore);
    }

    // Background and row both run in a RowScope; the swipe sets the state, whose change the caller's effect acts on.
    public static void swipeToDismiss(SwipeState state, ComposeLambda background, Object modifier, boolean startToEnd,
            boolean endToStart, boolean gesturesEnabled, Object onDismiss, ComposeLambda content, ComposeState c, int changed) {
        ComposeNodes.start(c, NodeFactory.swipe, modifier);
        NodeUpdates.apply(ViewSetter.swipe, c, new Object[] {state, gesturesEnabled && startToEnd, gesturesEnabled && endToStart});
        ComposeNodes.layout(c, null, fill);
        background.invoke(null, c, 0);
        c.endGroup(true);
        ComposeNodes.layout(c, null, SizeModifiers.fillWidth);
        content.invoke(null, c, 0);
        c.endGroup(true);
        c.endGroup(true);
    }
}
