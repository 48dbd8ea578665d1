// Stands in for androidx.lifecycle.LifecycleOwner.
package unnamed;

public interface LifecycleOwner extends LifecycleHolder, OwnerHandle {
    LifecycleRegistry getLifecycle();

    @Override
    default LifecycleRef lifecycle() {
        return getLifecycle();
    }

    @Override
    default LifecycleRef registry() {
        return getLifecycle();
    }
}
