// Stands in for Compose foundation's padding modifiers and currentCompositeKeyHash.
package unnamed;

public final class LayoutHelpers {
    public static UiModifier padding(UiModifier m, PaddingSpec p) {
        return p == null ? m : UiModifier.of(m).padding(p.left, p.top, p.right, p.bottom);
    }

    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        return UiModifier.of(m).padding(horizontal, vertical, horizontal, vertical);
    }

    // Kotlin's padding(horizontal, vertical) with its defaults mask: bit 1 leaves vertical at 0.
    public static UiModifier paddingWithDefaults(UiModifier m, float horizontal, float vertical, int mask) {
        return paddingSymmetric(m, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static int currentKeyHash(ComposeState composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
