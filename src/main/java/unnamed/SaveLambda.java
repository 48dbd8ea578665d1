// Stands in for the save halves of the list screen's Savers (R8-merged; kind selects): kept as Bundle-friendly values.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class SaveLambda implements SuspendFunction {
    private final byte kind;

    public SaveLambda(byte kind) {
        this.kind = kind;
    }

    // Kind 8 saves a SwipeState as its current value; 15 (selected ids) and 16 (pending exports) as an ArrayList.
    @Override
    public Object invoke(Object scope, Object value) {
        if (kind == 8) {
            return ((SwipeState) value).getCurrentValue();
        }
        return new ArrayList<Object>((Collection<?>) value);
    }
}
