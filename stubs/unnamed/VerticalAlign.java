// Stands in for Compose UI's Alignment.Vertical.
package unnamed;

public class VerticalAlign extends AlignmentSpec {
    public VerticalAlign(float bias) {
        super(bias);
    }
}
