package unnamed;

import java.util.List;

/**
 * The restore half of the TrackingForm saver (kind 0): rebuilds the form from SpacingStyle's list.
 */
public final class SpacingMode implements UnaryFunction {
    public final byte kind;

    public SpacingMode(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saved) {
        List<?> f = (List<?>) saved;
        return new TrackingForm((String) f.get(0), (String) f.get(1), (String) f.get(2), (String) f.get(3), (String) f.get(4),
                (String) f.get(5), (String) f.get(6));
    }
}
