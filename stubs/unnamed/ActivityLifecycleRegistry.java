// Stands in for androidx.lifecycle.LifecycleRegistry as ComponentActivity builds it (the same type as ml0).
package unnamed;

public class ActivityLifecycleRegistry extends ml0 {
    public ActivityLifecycleRegistry(jl0 owner, boolean enforceMainThread) {
        super(owner, enforceMainThread);
    }
}
