// Stands in for androidx.lifecycle.LifecycleOwner.
package unnamed;

public interface jl0 extends LifecycleHolder, OwnerHandle {
    ml0 g();

    @Override
    default LifecycleRef lifecycle() {
        return g();
    }

    @Override
    default LifecycleRef registry() {
        return g();
    }
}
