// Stands in for Material3's chip content measure policy: leadingIcon, label and trailingIcon in a row, centered vertically.
package unnamed;

public final class IconLayoutPolicy extends RowPolicy {
    public IconLayoutPolicy() {
        super(Sizes.start, LayoutConstants.centerVertically);
    }
}
