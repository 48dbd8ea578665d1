// Stands in for kotlin.collections listOf(vararg) and firstOrNull.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }

    public static Object firstItem(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
