// Stands in for Compose runtime's Updater.set, and the preset value's form for the settings screen.
package unnamed;

public final class Layouts {
    public static void set(NodeSetter setter, ComposeState c, Object value) {
        NodeUpdates.apply(setter, c, value);
    }

    public static void reconcile(ComposeState c) {
    }

    // A preset's value is the TrackingForm it applies.
    public static TrackingForm asForm(Object value) {
        return (TrackingForm) value;
    }
}
