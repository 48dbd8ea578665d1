// Stands in for androidx.compose.ui.text.intl.LocaleList.
package unnamed;

import java.util.List;

public final class LocaleSet {
    public LocaleSet(List<LocaleEntry> localeList) {
    }
}
