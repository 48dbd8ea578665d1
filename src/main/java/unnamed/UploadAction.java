package unnamed;

/** The OSM upload dialog's confirm: the track goes up with this description, visibility and tags. */
public interface UploadAction {
    void upload(String description, TrackingLevel visibility, String tags);
}
