// Stands in for Material3's Typography (titleMedium, bodySmall, bodyMedium).
package unnamed;

public class TypographySet {
    public TextAppearance titleStyle = new TextAppearance(16, true);
    public TextAppearance smallBody = new TextAppearance(12, false);
    public TextAppearance body = new TextAppearance(14, false);
}
