// Stands in for Compose UI's ComposeUiNode setters and Alignment constants.
package unnamed;

public final class OsmKeys {
    public static final AlignmentSpec centerAlignment = LayoutConstants.centerVertically;
    public static final AlignmentSpec topAlignment = LayoutConstants.top;
    public static final NodeSetter setMeasurePolicy = ViewSetter.policy;
    public static final NodeSetter setLocalMap = ViewSetter.locals;
    public static final NodeSetter setKeyHash = ViewSetter.keyHash;
    public static final NodeSetter setModifier = ViewSetter.modifier;
}
