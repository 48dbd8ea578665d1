// Stands in for Compose foundation's FillElement (fillMaxWidth / fillMaxSize).
package unnamed;

public class FillModifier extends UiModifier {
    public FillModifier(boolean width, boolean height) {
        fillW = width;
        fillH = height;
    }
}
