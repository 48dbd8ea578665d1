// Stands in for androidx.navigationevent.NavigationEventDispatcherOwner.
package unnamed;

public interface qt0 {
    sd a();
}
