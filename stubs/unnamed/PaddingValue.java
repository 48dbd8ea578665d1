// Stands in for Material3's chip label PaddingValues.
package unnamed;

public final class PaddingValue extends PaddingSpec {
    public PaddingValue(float horizontal, float vertical) {
        super(horizontal, vertical, horizontal, vertical);
    }
}
