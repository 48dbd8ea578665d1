// Stands in for androidx.compose.ui.focus.FocusManager.
package unnamed;

public interface FocusNavigator {
}
