// Stands in for androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback (its suspend image request).
package unnamed;

import android.view.ScrollCaptureSession;

public abstract class ScrollCaptureHandler {
    /** Returns the captured IntBounds, or SuspendState.COROUTINE_SUSPENDED and later resumes with it. */
    public abstract Object captureImage(ScrollCaptureSession session, IntBounds area, Resumable completion);
}
