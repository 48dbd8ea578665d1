// Stands in for the OnBackPressedCallback of activity-compose's BackHandler: registered while enabled, it calls the
// latest onBack.
package unnamed;

public class BackHandlerCallback implements BackCallback, ComposeState.Forgettable {
    public OnBackPressedDispatcher dispatcher;
    public BackCallback onBack;
    private boolean added;

    public void setEnabled(boolean enabled) {
        if (enabled && !added) {
            dispatcher.addCallback(this);
        } else if (!enabled && added) {
            dispatcher.removeCallback(this);
        }
        added = enabled;
    }

    @Override
    public Object invoke() {
        return onBack.invoke();
    }

    @Override
    public void forget() {
        setEnabled(false);
    }
}
