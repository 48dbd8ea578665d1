package unnamed;

import android.content.Context;

import net.cysania.fstrack.osm.OsmUploadWorker;

/**
 * Confirm of the upload dialog: enqueues OsmUploadWorker as unique work "osm-upload-<id>" with the "osm-upload"
 * tag the track list observes (a finished earlier upload is replaced, an unfinished one kept), then closes the
 * dialog.
 */
public final class UploadHandler implements UploadAction {
    public Context context;
    public SessionRecord record;
    public FieldValue state;

    @Override
    public final void upload(String description, TrackingLevel visibility, String tags) {
        WorkData input = new DataBuilder((byte) 1)
                .put(record.id, "session")
                .put(visibility.name(), "visibility")
                .put(description, "description")
                .put(tags, "tags")
                .build();
        WorkScheduler.getInstance(context).enqueueUniqueWork("osm-upload-" + record.id, false, OsmUploadWorker.class, input,
                "osm-upload");
        state.setValue(null);
    }
}
