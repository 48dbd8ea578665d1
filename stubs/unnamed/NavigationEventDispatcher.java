// Stands in for androidx.navigationevent.NavigationEventDispatcher: back events go to its OnBackPressedDispatcher.
package unnamed;

public class NavigationEventDispatcher {
    public final OnBackPressedDispatcher dispatcher;

    public NavigationEventDispatcher(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** A completed back event. */
    public void dispatchBack() {
        dispatcher.onBackPressed();
    }
}
