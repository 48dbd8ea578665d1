// Stands in for androidx.navigationevent.DirectNavigationEventInput (ComponentDialog's back input).
package unnamed;

public class BackPressedHandler {
    public NavigationEventDispatcher dispatcher;

    /** backCompleted */
    public void handleBackPress() {
        dispatcher.dispatchBack();
    }
}
