// Stands in for Compose UI's TextStyle (size in sp, bold).
package unnamed;

public class TextAppearance {
    public final float size;
    public final boolean bold;

    public TextAppearance(float size, boolean bold) {
        this.size = size;
        this.bold = bold;
    }
}
