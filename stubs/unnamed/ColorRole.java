// Stands in for androidx.compose.material3.tokens.ColorSchemeKeyTokens (only the key used here).
package unnamed;

public enum ColorRole {
    OutlineVariant
}
