// Stands in for androidx.savedstate's SavedStateReader.getSavedState and kotlinx.coroutines' systemProp.
package unnamed;

import android.os.Bundle;

public final class SavedStateBundles {
    private SavedStateBundles() {
    }

    public static Bundle read(String key, Bundle bundle) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
        }
        return value;
    }

    public static long readSystemProperty(String name, long def, long min, long max) {
        // A SecurityException from reading the property propagates, whereas kotlinx.coroutines'
        // systemProp catches it and uses the default.
        String value = System.getProperty(name);
        if (value == null) return def;
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
