// Stands in for one registered callback of androidx.compose.ui ThrottledCallbacks (onLayoutRectChanged).
package unnamed;

public abstract class BoundsCallback {
    /** Long.MIN_VALUE until the first call. */
    public long lastInvokeTime = Long.MIN_VALUE;
    public long start;
    public long end;

    public abstract void invoke(long start, long end, long x, long y, float[] sample);
}
