// Stands in for androidx.compose.runtime.CompositionLocalMap as OsmScreensKt names it (LocalsMap).
package unnamed;

public interface LocalValueMap {
    Object get(LocalKey key);
}
