/*
 * Builds the composable text lambdas of the OpenStreetMap settings section once, when the class
 * loads. Each one pairs a fixed negative key with a string resource through IntLambdaHolder.text.
 */
package unnamed;

import net.cysania.fstrack.R;

/**
 * The fixed composable texts of the OpenStreetMap section.
 */
public final class OsmComposables {
    public static final ComposeLambda disconnectContent = IntLambdaHolder.text(-1501, R.string.osm_disconnect);
    public static final ComposeLambda connectContent = IntLambdaHolder.text(-1502, R.string.osm_connect);
    public static final ComposeLambda trackableContent = IntLambdaHolder.text(-1503, R.string.osm_trackable);
    public static final ComposeLambda identifiableContent = IntLambdaHolder.text(-1504, R.string.osm_identifiable);
    public static final ComposeLambda descriptionLabel = IntLambdaHolder.text(-1505, R.string.osm_description);
    public static final ComposeLambda descriptionHint = IntLambdaHolder.text(-1506, R.string.osm_description_hint);

    /**
     * The private constructor leaves the static fields as the only way in.
     */
    private OsmComposables() {
    }
}
