// Stands in for lifecycle event observers: kind 1 is ComponentActivity's ensureViewModelStore observer, kind 3
// androidx.lifecycle's SavedStateHandleAttacher.
package unnamed;

public class ObserverLambda implements Listener {
    public final byte kind;
    public Object target;

    public ObserverLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (kind == 1) {
            ((BaseComponentActivity) target).ensureViewModelStore();
            source.getLifecycle().remove(this);
        } else {
            if (event != LifecycleEvent.ON_CREATE) {
                throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
            }
            source.getLifecycle().remove(this);
            ((HandlesProvider) target).performRestore();
        }
    }
}
