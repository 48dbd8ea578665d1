// Stands in for androidx.navigationevent.DirectNavigationEventInput (ComponentDialog's back input).
package unnamed;

public class BackPressedHandler {
    public sd dispatcher;

    /** backCompleted */
    public void handleBackPress() {
        dispatcher.dispatchBack();
    }
}
