/*
 * Frame that, on resumption, records the result and re-enters owner.execute with null and this
 * frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationFrame {

    public SavedItem saved;
    public Object result;
    public int label;
    public final TaskOwner owner;

    public ResumeContinuation(TaskOwner owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here, and the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
