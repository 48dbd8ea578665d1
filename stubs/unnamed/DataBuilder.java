// Stands in for androidx.work.Data.Builder (kind 1; put takes the value before the key).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DataBuilder {
    private final Map<String, Object> values = new HashMap<>();

    public DataBuilder(byte kind) {
    }

    public DataBuilder put(Object value, String key) {
        values.put(key, value);
        return this;
    }

    public WorkData build() {
        return new WorkData(new HashMap<>(values));
    }
}
