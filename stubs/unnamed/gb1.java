// Stands in for androidx.savedstate.SavedStateRegistryOwner.
package unnamed;

public interface gb1 extends jl0 {
    /** The SavedStateRegistry (a kind-26 StateController). */
    StateController c();
}
