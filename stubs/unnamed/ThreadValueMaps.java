// Stands in for Compose runtime emptyThreadMap.
package unnamed;

public final class ThreadValueMaps {
    public static final ThreadValueMap EMPTY = new ThreadValueMap(0, new long[0], new Object[0]);
}
