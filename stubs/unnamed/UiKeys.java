// Stands in for Compose UI's ComposeUiNode setters and Alignment.CenterVertically, and kotlinx.coroutines' Job.Key.
package unnamed;

public final class UiKeys {
    public static final VerticalAlign rowAlignment = LayoutConstants.centerVertically;
    public static final NodeSetter setMeasurePolicy = ViewSetter.policy;
    public static final NodeSetter setLocals = ViewSetter.locals;
    public static final NodeSetter setCompositeHash = ViewSetter.keyHash;
    public static final NodeSetter setModifier = ViewSetter.modifier;
    public static final Object jobKey = ParentJob.KEY;
}
