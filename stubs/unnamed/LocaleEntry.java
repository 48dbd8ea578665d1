// Stands in for androidx.compose.ui.text.intl.Locale.
package unnamed;

import java.util.Locale;

public final class LocaleEntry {
    public LocaleEntry(Locale platformLocale) {
    }
}
