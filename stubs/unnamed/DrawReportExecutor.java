// Stands in for ComponentActivity's ReportFullyDrawnExecutorImpl: runs a report at the next draw, watching draws for
// ten seconds.
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public class DrawReportExecutor implements Executor, Runnable, ViewTreeObserver.OnDrawListener {
    public Activity activity;
    public long deadlineMillis;
    private Runnable pending;
    private boolean watching;

    public void viewCreated(View view) {
        if (!watching) {
            watching = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    public void activityDestroyed() {
        View decor = activity.getWindow().peekDecorView();
        if (decor != null) {
            decor.removeCallbacks(this);
            decor.getViewTreeObserver().removeOnDrawListener(this);
        }
    }

    @Override
    public void execute(Runnable runnable) {
        pending = runnable;
        View decor = activity.getWindow().getDecorView();
        if (!watching) {
            decor.postOnAnimation(() -> {
                Runnable r = pending;
                pending = null;
                if (r != null) r.run();
            });
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            decor.invalidate();
        } else {
            decor.postInvalidate();
        }
    }

    @Override
    public void onDraw() {
        Runnable r = pending;
        if (r != null) {
            pending = null;
            r.run();
        } else if (SystemClock.uptimeMillis() <= deadlineMillis) {
            return;
        }
        // A listener cannot be removed while draw listeners run.
        watching = false;
        activity.getWindow().getDecorView().post(this);
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
