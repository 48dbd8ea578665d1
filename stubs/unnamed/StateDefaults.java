// Stands in for the Compose state-delegate helper class that the getValue delegate touches (nothing else).
package unnamed;

public final class StateDefaults {
    public static final Object marker = UnitValue.INSTANCE;

    private StateDefaults() {
    }
}
