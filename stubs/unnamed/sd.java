// Stands in for androidx.navigationevent.NavigationEventDispatcher: back events go to its OnBackPressedDispatcher.
package unnamed;

public class sd {
    public final hw0 dispatcher;

    public sd(hw0 dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** A completed back event. */
    public void dispatchBack() {
        dispatcher.onBackPressed();
    }
}
