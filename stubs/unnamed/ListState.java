// Stands in for Compose foundation's ScrollState / LazyListState: the scroll position in pixels.
package unnamed;

public final class ListState {
    public int position;
}
