// Stands in for Compose UI's Alignment.Horizontal.
package unnamed;

public class HorizontalAlign extends AlignmentSpec {
    public HorizontalAlign(float bias) {
        super(bias);
    }
}
