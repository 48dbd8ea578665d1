// Stands in for the withContext(Dispatchers.Main.immediate) body (kind 1) of androidx.lifecycle's repeatOnLifecycle:
// the block runs each time the lifecycle reaches the state and is cancelled when it leaves it, until ON_DESTROY.
package unnamed;

public class DispatchedBlock implements SuspendFunction, Listener {
    public final ItemSource source;
    public final ItemTarget target;
    public final TaskScope scope;
    public final ItemCallback block;
    private TaskScope runScope;
    private LaunchedJob launched;
    private PendingResume done;

    public DispatchedBlock(ItemSource source, ItemTarget target, TaskScope scope, ItemCallback block, Resumable completion, int kind) {
        this.source = source;
        this.target = target;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public Object invoke(Object receiver, Object cont) {
        LifecycleRef lifecycle = (LifecycleRef) source;
        if (target == LifecycleState.INITIALIZED) {
            throw new IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        }
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return UnitValue.INSTANCE;
        }
        runScope = receiver instanceof TaskScope ? (TaskScope) receiver : scope;
        Resumable caller = (Resumable) cont;
        done = new PendingResume(caller);
        ParentJob job = caller.getContext().job();
        if (job != null) {
            job.invokeOnCancel(() -> MainDispatchers.main.dispatch(this::finish));
        }
        lifecycle.addObserver(this);
        return SuspendState.COROUTINE_SUSPENDED;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleState state = (LifecycleState) target;
        if (event == LifecycleEvent.upFrom(LifecycleState.values()[state.ordinal() - 1])) {
            // Unlike androidx.lifecycle, which holds a mutex for each run so that a new run waits
            // until the cancelled one has finished, this stub launches the block at once.
            launched = AppUtils.launch(runScope, null, null, block, 3);
        } else if (event == LifecycleEvent.downFrom(state)) {
            cancelBlock();
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            finish();
            done.resume(UnitValue.INSTANCE);
        }
    }

    private void cancelBlock() {
        if (launched != null) {
            launched.cancel(null);
            launched = null;
        }
    }

    private void finish() {
        cancelBlock();
        ((LifecycleRef) source).remove(this);
    }
}
