// Stands in for androidx.lifecycle.LifecycleRegistry as ComponentActivity builds it (the same type as LifecycleRegistry).
package unnamed;

public class ActivityLifecycleRegistry extends LifecycleRegistry {
    public ActivityLifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        super(owner, enforceMainThread);
    }
}
