// Stands in for Compose UI's ComposeUiNode setters and Alignment constants.
package unnamed;

/**
 * Unlike Compose's Alignment, this defines no bottom vertical constant.
 */
public final class LayoutConstants {
    public static final NodeSetter setMeasurePolicy = ViewSetter.policy;
    public static final NodeSetter setLocals = ViewSetter.locals;
    public static final NodeSetter setKeyHash = ViewSetter.keyHash;
    public static final NodeSetter setModifier = ViewSetter.modifier;
    public static final HorizontalAlign start = new HorizontalAlign(-1);
    public static final HorizontalAlign centerHorizontally = new HorizontalAlign(0);
    public static final HorizontalAlign end = new HorizontalAlign(1);
    public static final VerticalAlign top = new VerticalAlign(-1);
    public static final VerticalAlign centerVertically = new VerticalAlign(0);
}
