// Stands in for Compose foundation's PaddingValues (dp on each side).
package unnamed;

public class PaddingSpec {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PaddingSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
