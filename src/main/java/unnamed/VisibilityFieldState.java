package unnamed;

/**
 * The stored OpenStreetMap upload defaults: upload finished tracks, their visibility and
 * description.
 */
public final class VisibilityFieldState {
    public final boolean autoUpload;
    public final TrackingLevel level;
    public final String description;

    public VisibilityFieldState(boolean autoUpload, TrackingLevel level, String description) {
        this.autoUpload = autoUpload;
        this.level = level;
        this.description = description;
    }

    // Finished tracks are uploaded to OpenStreetMap
    public final boolean isEnabled() {
        return autoUpload;
    }
}
