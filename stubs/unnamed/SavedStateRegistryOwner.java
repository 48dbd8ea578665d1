// Stands in for androidx.savedstate.SavedStateRegistryOwner.
package unnamed;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    /** The SavedStateRegistry (a kind-26 StateController). */
    StateController getSavedStateRegistry();
}
