// Stands in for Compose UI's Alignment (bias -1 start/top, 0 center, 1 end/bottom).
package unnamed;

public class AlignmentSpec {
    public final float bias;

    public AlignmentSpec(float bias) {
        this.bias = bias;
    }
}
