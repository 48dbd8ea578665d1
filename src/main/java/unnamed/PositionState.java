/*
 * Keeps the last position pair, sample array and packed range, and update reports whether a call
 * changed any of them. deliverUpdate passes values on to a BoundsCallback only when the given time
 * is later than its last invoke time.
 */
package unnamed;

public final class PositionState {
    public long lastTime;
    public BoundsSource source;
    public BoundsCallback target;
    public long longitude;
    public long latitude;
    public long packedRange;
    public float[] samples;

    public final void deliverUpdate(BoundsCallback vec, long x, long y, float[] sample, long time) {
        // The difference test keeps working when time values wrap around, but last ==
        // Long.MIN_VALUE needs its own check because time minus it overflows: time 5 gives a
        // negative difference.
        long last = vec.lastInvokeTime;
        // Fire only when time moved forward or the callback has never fired
        if (time - last > 0L || last == Long.MIN_VALUE) {
            vec.lastInvokeTime = time;
            vec.invoke(vec.start, vec.end, x, y, sample);
        }
    }

    /**
     * Returns true if any value changed: the two position values are compared through
     * PackedValues.areSame, any non-null samples array counts as a change, and left and sampleRate
     * count only as a packed pair.
     */
    public final boolean update(long longitude, long latitude, float[] samples, int left, int sampleRate) {
        boolean updated = false;
        if (!PackedValues.areSame(latitude, this.longitude)) {
            this.longitude = latitude;
            updated = true;
        }
        if (!PackedValues.areSame(longitude, this.latitude)) {
            this.latitude = longitude;
            updated = true;
        }
        if (samples != null) {
            this.samples = samples;
            updated = true;
        }
        // Packs left into the high 32 bits and sampleRate into the low 32, masking both so that a
        // negative sampleRate cannot fill the high half; left 1 and sampleRate 2 give 4294967298.
        long update = ((left & 0xFFFFFFFFL) << 32) | (sampleRate & 0xFFFFFFFFL);
        if (update != this.packedRange) {
            this.packedRange = update;
            return true;
        }
        return updated;
    }
}
