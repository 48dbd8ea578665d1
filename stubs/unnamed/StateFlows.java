// Stands in for a merged holder: collectAsState, collectAsStateWithLifecycle, distinctUntilChanged, materializeModifier
// and Material3 AlertDialog.
package unnamed;

public final class StateFlows {
    /** StateFlow.collectAsState(): a state holding the flow's value, updated while this call stays composed. */
    public static FieldValue collect(Object flow, ComposeState c) {
        Object initial = flow instanceof MutableStateValue ? ((MutableStateValue) flow).getValue()
                : flow instanceof ReadOnlyStateValue ? ((ReadOnlyStateValue) flow).getValue() : null;
        return collectWithLifecycle(flow, initial, null, null, null, c, 0);
    }

    /** collectAsStateWithLifecycle: collects while composed and, given a lifecycle, while it is at least minState. */
    public static FieldValue collectWithLifecycle(Object flow, Object initial, Object lifecycle, Object minState, Object context,
            ComposeState c, int changed) {
        return Producers.produce(initial, new Object[] {flow, lifecycle, minState}, (state, cont) -> {
            UnaryFunction emit = value -> {
                ((FieldValue) state).setValue(value);
                return UnitValue.INSTANCE;
            };
            ItemCallback collect = (scope, inner) -> ((FlowSource) flow).collectInto(emit, (Resumable) inner);
            // repeatOnLifecycle's body (TrackingTask kind 5) on the producer's own scope.
            return lifecycle == null ? collect.invoke(null, cont)
                    : new TrackingTask(lifecycle, minState, collect, (Resumable) cont, (byte) 5).invoke(cont, cont);
        }, c);
    }

    /** distinctUntilChanged (the mapped work flow already passes on changes only). */
    public static FlowSource wrapFlow(ActiveWorkMapClient flow) {
        return flow;
    }

    public static ModifierChain materializeModifier(ComposeState composer, UiModifier m) {
        return UiModifier.of(m);
    }

    // The dialog's title, text and buttons (end-aligned, 8 dp apart) are composed into a LifecycleDialog shown while
    // this node is attached.
    public static void alertDialog(BackCallback onDismiss, ComposeLambda confirm, Object modifier, ComposeLambda dismiss,
            ComposeLambda title, ComposeLambda text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, Object properties, ComposeState c, int changed) {
        ComposeNodes.start(c, NodeFactory.dialog, modifier);
        NodeUpdates.apply(ViewSetter.callback, c, onDismiss);
        ComposeNodes.slot(title, false, null, c);
        ComposeNodes.slot(text, false, null, c);
        ComposeNodes.layout(c, new RowPolicy(new Spacing(8, 1), LayoutConstants.centerVertically), SizeModifiers.fillWidth);
        ComposeNodes.slot(dismiss, false, null, c);
        ComposeNodes.slot(confirm, false, null, c);
        c.endGroup(true);
        c.endGroup(true);
    }
}
