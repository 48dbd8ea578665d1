// Stands in for Compose UI's Modifier companion (the empty modifier).
package unnamed;

public final class BaseModifier extends UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();
}
