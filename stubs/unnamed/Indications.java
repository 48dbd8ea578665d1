// Stands in for Compose foundation's Modifier.fillMaxWidth() as OsmScreensKt passes it to its text fields.
package unnamed;

public final class Indications {
    public static final IndicationValue defaultIndication = new IndicationValue();
}
