// Stands in for Compose UI's TextStyle.
package unnamed;

public final class TextLook extends TextAppearance {
    public TextLook(float size, boolean bold) {
        super(size, bold);
    }
}
