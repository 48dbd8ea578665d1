package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

/**
 * The result of the export document picker (kind 6): writes the track whose id exportingTrackId
 * holds to the picked document, then forgets it.
 */
public final class TrackResultHandler implements UnaryFunction {
    public final byte kind;
    public TaskScope scope;
    public FieldValue tracks;
    public FieldValue exportingTrackId;
    public Context context;
    public Resources resources;

    public TrackResultHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        Long id = (Long) exportingTrackId.getValue();
        if (result != null && id != null) {
            ComposeUtils.launch(scope, null, null, new TrackingTask(context, resources, new ExportSource(id), (Uri) result, null, (byte) 9), 3);
        }
        exportingTrackId.setValue(null);
        return UnitValue.INSTANCE;
    }
}
