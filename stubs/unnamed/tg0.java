// Stands in for androidx.compose.ui.unit.LayoutDirection.
package unnamed;

public enum tg0 {
    Ltr,
    Rtl
}
