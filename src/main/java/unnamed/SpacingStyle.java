package unnamed;

import java.util.ArrayList;

/**
 * The save half of the TrackingForm saver (kind 7): the seven fields as a list of strings.
 */
public final class SpacingStyle implements SuspendFunction {
    public final byte kind;

    public SpacingStyle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        TrackingForm form = (TrackingForm) value;
        ArrayList<String> fields = new ArrayList<>();
        fields.add(form.minIntervalS);
        fields.add(form.maxIntervalS);
        fields.add(form.minDistanceM);
        fields.add(form.minHeadingDeg);
        fields.add(form.minSpeedKmh);
        fields.add(form.maxAccuracyM);
        fields.add(form.batchDelayS);
        return fields;
    }
}
