/*
 * Continuation frame holding the locals of a suspended drag detection; when resumed, it stores the
 * result, sets the sign bit of labelState and calls GestureSupport.detectDrag again with itself as
 * the frame.
 */
package unnamed;

public final class MeasureContinuation extends ContinuationFrame {
    public SuspendFunction block;
    public Object result;
    public LayoutPolicy policy;
    public SuspendScope scope;
    public NodeState nodeState;
    public PointerChange nodeHost;
    public float offset;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return GestureSupport.detectDrag(null, 0L, null, this);
    }

    public MeasureContinuation(Resumable completion) {
        super(completion);
    }
}
