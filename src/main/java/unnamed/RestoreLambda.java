package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The restore halves of the track list savers: kind 24 the selected ids (a Set), kind 25 the
 * pending export names (a List).
 */
public final class RestoreLambda implements UnaryFunction {
    public final byte kind;

    public RestoreLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object saved) {
        if (kind == 24) {
            return new LinkedHashSet<Object>((Collection<?>) saved);
        }
        return new ArrayList<Object>((Collection<?>) saved);
    }
}
