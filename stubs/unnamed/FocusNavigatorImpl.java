// Stands in for androidx.compose.ui.focus.FocusOwnerImpl (moveFocus; 1 = Next, 2 = Previous).
package unnamed;

public abstract class FocusNavigatorImpl implements FocusNavigator {
    public abstract boolean moveFocus(int focusDirection, boolean wrapAround);
}
