// Stands in for Material3's Typography (bodyMedium).
package unnamed;

public class TypeScale {
    public TextAppearance body = new TextAppearance(14, false);
}
