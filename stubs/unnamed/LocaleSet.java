// Stands in for androidx.compose.ui.text.intl.LocaleList.
package unnamed;

import java.util.List;

public final class LocaleSet {
    public final List<LocaleEntry> localeList;

    public LocaleSet(List<LocaleEntry> localeList) {
        this.localeList = localeList;
    }
}
