// Stands in for androidx.collection.MutableScatterMap<String, MutableList<() -> Any?>> (saveable value providers).
package unnamed;

import java.util.HashMap;
import java.util.List;

public class ListStore {
    private final HashMap<String, List<?>> map = new HashMap<>();

    public Object get(String key) {
        return map.get(key);
    }

    public void put(String key, List<?> list) {
        map.put(key, list);
    }
}
