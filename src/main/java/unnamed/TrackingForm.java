/*
 * Holds seven tracking settings as raw text and checks each one by parsing it to a double. Each
 * check returns null when its value is acceptable and an OsmPreset error otherwise, with NUMBER
 * covering text that does not parse; isValid runs all seven and succeeds only when every result is
 * null. $default builds a copy that mixes fields of an existing form with new values, and equals,
 * hashCode and toString cover all seven fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TrackingForm {
    public final String minIntervalS;
    public final String maxIntervalS;
    public final String minDistanceM;
    public final String minHeadingDeg;
    public final String minSpeedKmh;
    public final String maxAccuracyM;
    public final String batchDelayS;

    public TrackingForm(String minIntervalS, String maxIntervalS, String minDistanceM, String minHeadingDeg, String minSpeedKmh, String maxAccuracyM, String batchDelayS) {
        this.minIntervalS = minIntervalS;
        this.maxIntervalS = maxIntervalS;
        this.minDistanceM = minDistanceM;
        this.minHeadingDeg = minHeadingDeg;
        this.minSpeedKmh = minSpeedKmh;
        this.maxAccuracyM = maxAccuracyM;
        this.batchDelayS = batchDelayS;
    }

    // Each set bit of mask keeps the field of form instead of the given value
    public static TrackingForm $default(TrackingForm form, String minIntervalS, String maxIntervalS, String minDistanceM, String minHeadingDeg, String minSpeedKmh, String maxAccuracyM, String batchDelayS, int mask) {
        // Mask 5 sets bits 1 and 4, so the copy keeps minIntervalS and minDistanceM from form and
        // takes the other five fields from the arguments.
        return new TrackingForm(
                (mask & 1) != 0 ? form.minIntervalS : minIntervalS,
                (mask & 2) != 0 ? form.maxIntervalS : maxIntervalS,
                (mask & 4) != 0 ? form.minDistanceM : minDistanceM,
                (mask & 8) != 0 ? form.minHeadingDeg : minHeadingDeg,
                (mask & 16) != 0 ? form.minSpeedKmh : minSpeedKmh,
                (mask & 32) != 0 ? form.maxAccuracyM : maxAccuracyM,
                (mask & 64) != 0 ? form.batchDelayS : batchDelayS
        );
    }

    /**
     * Text that does not parse gives NUMBER; values below 1.0, such as "0.5", give MIN_INTERVAL.
     */
    public final OsmPreset checkMinInterval() {
        Double minIntervalS = NumberParsing.toDoubleOrNull(this.minIntervalS);
        if (minIntervalS != null) {
            return minIntervalS >= 1.0 ? null : OsmPreset.MIN_INTERVAL;
        }
        return OsmPreset.NUMBER;
    }

    /**
     * The value must be at least 1.0 and, when the minimum parses, no less than it: max "5" with
     * min "10" gives MAX_INTERVAL. An unparsable minimum leaves only the 1.0 floor, since
     * checkMinInterval reports that error.
     */
    public final OsmPreset checkMaxInterval() {
        Double maxIntervalS = NumberParsing.toDoubleOrNull(this.maxIntervalS);
        if (maxIntervalS == null) {
            return OsmPreset.NUMBER;
        }
        double doubleValue = maxIntervalS;
        Double minIntervalS = NumberParsing.toDoubleOrNull(this.minIntervalS);
        if (doubleValue < 1.0 || (minIntervalS != null && doubleValue < minIntervalS)) {
            return OsmPreset.MAX_INTERVAL;
        }
        return null;
    }

    /**
     * Negative values and unparsable text both give NUMBER, with no separate error; 0 is accepted.
     */
    public final OsmPreset checkMinDistance() {
        Double minDistanceM = NumberParsing.toDoubleOrNull(this.minDistanceM);
        return (minDistanceM != null && minDistanceM >= 0.0) ? null : OsmPreset.NUMBER;
    }

    /**
     * The range is inclusive: "180" passes and "181" gives HEADING.
     */
    public final OsmPreset checkHeading() {
        Double minHeadingDeg = NumberParsing.toDoubleOrNull(this.minHeadingDeg);
        if (minHeadingDeg != null) {
            double doubleValue = minHeadingDeg;
            return (0.0 <= doubleValue && doubleValue <= 180.0) ? null : OsmPreset.HEADING;
        }
        return OsmPreset.NUMBER;
    }

    /**
     * Same rule as the minimum distance: negative or unparsable text gives NUMBER.
     */
    public final OsmPreset checkMinSpeed() {
        Double minSpeedKmh = NumberParsing.toDoubleOrNull(this.minSpeedKmh);
        return (minSpeedKmh != null && minSpeedKmh >= 0.0) ? null : OsmPreset.NUMBER;
    }

    /**
     * The value must be strictly positive: "0" gives ACCURACY, while text that does not parse
     * gives NUMBER.
     */
    public final OsmPreset checkMaxAccuracy() {
        Double maxAccuracyM = NumberParsing.toDoubleOrNull(this.maxAccuracyM);
        if (maxAccuracyM != null) {
            return maxAccuracyM > 0.0 ? null : OsmPreset.ACCURACY;
        }
        return OsmPreset.NUMBER;
    }

    /**
     * A delay of 0 passes; negative or unparsable text gives NUMBER.
     */
    public final OsmPreset checkBatchDelay() {
        Double batchDelayS = NumberParsing.toDoubleOrNull(this.batchDelayS);
        return (batchDelayS != null && batchDelayS >= 0.0) ? null : OsmPreset.NUMBER;
    }

    // Valid when no check reports an error
    public final boolean isValid() {
        // All seven checks run while the array is built, before any result is inspected.
        List list = ListHelpers.listOf(new OsmPreset[]{
                checkMinInterval(),
                checkMaxInterval(),
                checkMinDistance(),
                checkHeading(),
                checkMinSpeed(),
                checkMaxAccuracy(),
                checkBatchDelay()});
        if (list.isEmpty()) {
            return true;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The first non-null result is an error, which makes the form invalid.
            if (iterator.next() != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TrackingForm) {
            TrackingForm trackingForm = (TrackingForm) o;
            return Equality.areEqual(this.minIntervalS, trackingForm.minIntervalS)
                    && Equality.areEqual(this.maxIntervalS, trackingForm.maxIntervalS)
                    && Equality.areEqual(this.minDistanceM, trackingForm.minDistanceM)
                    && Equality.areEqual(this.minHeadingDeg, trackingForm.minHeadingDeg)
                    && Equality.areEqual(this.minSpeedKmh, trackingForm.minSpeedKmh)
                    && Equality.areEqual(this.maxAccuracyM, trackingForm.maxAccuracyM)
                    && Equality.areEqual(this.batchDelayS, trackingForm.batchDelayS);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((minIntervalS * 31 +
        // maxIntervalS) * 31 + …) * 31 + batchDelayS.
        return this.batchDelayS.hashCode() + ((this.maxAccuracyM.hashCode() + ((this.minSpeedKmh.hashCode() + ((this.minHeadingDeg.hashCode() + ((this.minDistanceM.hashCode() + ((this.maxIntervalS.hashCode() + (this.minIntervalS.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Produces TrackingForm(minIntervalS=…, …, batchDelayS=…) with every field in declaration
        // order.
        StringBuilder sb = new StringBuilder();
        sb.append("TrackingForm(minIntervalS=");
        sb.append(this.minIntervalS);
        sb.append(", maxIntervalS=");
        sb.append(this.maxIntervalS);
        sb.append(", minDistanceM=");
        sb.append(this.minDistanceM);
        sb.append(", minHeadingDeg=");
        sb.append(this.minHeadingDeg);
        sb.append(", minSpeedKmh=");
        sb.append(this.minSpeedKmh);
        sb.append(", maxAccuracyM=");
        sb.append(this.maxAccuracyM);
        sb.append(", batchDelayS=");
        sb.append(this.batchDelayS);
        sb.append(')');
        return sb.toString();
    }
}
