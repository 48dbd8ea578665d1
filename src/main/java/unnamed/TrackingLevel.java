package unnamed;

/**
 * The OpenStreetMap visibility of an uploaded GPS trace. The work input and the settings store
 * keep it by name.
 */
public enum TrackingLevel {
    TRACKABLE,
    IDENTIFIABLE
}
