// Stands in for kotlinx.coroutines Dispatchers.Main (HandlerContext on the main Looper) and its .immediate.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainDispatchers {
    public static final Main main = new Main();

    private MainDispatchers() {
    }

    public static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final class Main extends TaskDispatcher {
        /** Runs blocks inline when already on the main thread. */
        public final TaskDispatcher immediate;

        Main() {
            this(new Handler(Looper.getMainLooper()));
        }

        private Main(Handler handler) {
            super(handler::post);
            immediate = new TaskDispatcher(handler::post) {
                @Override
                public boolean isDispatchNeeded() {
                    return !onMainThread();
                }
            };
        }
    }
}
