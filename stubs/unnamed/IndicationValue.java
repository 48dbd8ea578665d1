// Stands in for Compose foundation's fillMaxWidth element passed as the text field's modifier.
package unnamed;

public final class IndicationValue extends FillModifier {
    public IndicationValue() {
        super(true, false);
    }
}
