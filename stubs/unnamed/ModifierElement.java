// Stands in for Compose UI's Modifier (every instance is a UiModifier).
package unnamed;

public interface ModifierElement extends ModifierChain {
}
