/*
 * Frame handed to ComposeStyles.runLayout; invokeSuspend stores the incoming result and re-enters
 * runLayout with null and zero arguments plus this frame.
 */
package unnamed;

public final class LayoutContinuation extends ContinuationFrame {

    public byte flags;
    public float endX;
    public float startX;
    public PivotPoint pivot;
    public DensityInfo density;
    public AnimationState spec;
    public CursorState cursor;
    public float result2;
    public int rowCount;
    public int itemCount;
    public Object result;
    public int resumeLabel;

    public LayoutContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeLabel before re-entry, marking the frame as being resumed.
        this.resumeLabel |= Integer.MIN_VALUE;
        return ComposeStyles.runLayout(null, 0, 0, null, this);
    }
}
