// Stands in for the unidentified owner of a suspend function whose frame is ResumeContinuation.
package unnamed;

public interface TaskOwner {
    /** The suspend function; on resume it is called with (null, frame) and reads its state from the frame. */
    Object execute(Object arg, ResumeContinuation frame);
}
