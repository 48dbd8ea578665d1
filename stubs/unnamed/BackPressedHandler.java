// Stands in for androidx.navigationevent.DirectNavigationEventInput (ComponentDialog's back input).
package unnamed;

public class BackPressedHandler {
    public final sd dispatcher;

    public BackPressedHandler(sd dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** backCompleted */
    public void handleBackPress() {
        dispatcher.dispatchBack();
    }
}
