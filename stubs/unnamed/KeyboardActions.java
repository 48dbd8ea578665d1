// Stands in for androidx.compose.foundation.text.KeyboardActions.
package unnamed;

public class KeyboardActions {
}
