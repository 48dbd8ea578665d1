// Stands in for Compose UI's Modifier companion (the empty modifier).
package unnamed;

public final class Modifiers {
    public static final UiModifier base = BaseModifier.INSTANCE;
}
