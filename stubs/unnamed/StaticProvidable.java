// Stands in for androidx.compose.runtime.CompositionLocalMap as SettingsScreen and LabeledIcons name it (LocalsMap).
package unnamed;

public interface StaticProvidable {
    Object get(LocalKey key);
}
