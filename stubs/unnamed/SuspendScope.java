// Stands in for androidx.compose.ui.input.pointer.AwaitPointerEventScope.
package unnamed;

public interface SuspendScope {
}
