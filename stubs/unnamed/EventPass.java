// Stands in for androidx.compose.ui.input.pointer.PointerEventPass.
package unnamed;

public enum EventPass {
    Initial,
    Main,
    Final
}
