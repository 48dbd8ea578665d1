// Stands in for androidx.navigationevent.NavigationEventDispatcherOwner.
package unnamed;

public interface NavigationEventDispatcherOwner {
    NavigationEventDispatcher getNavigationEventDispatcher();
}
