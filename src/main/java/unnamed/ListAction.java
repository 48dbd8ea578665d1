package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.cysania.fstrack.tracking.TrackingService;

/**
 * The actions of the track list: on a row 0 tap, 1 long press (select), 2 export, 3 upload and
 * 4 swipe away (delete); 5 starts or stops recording (track: the one recording), 6 sends the
 * unsent points now, 7 launches the picker in target.
 */
public final class ListAction implements BackCallback {
    public final byte kind;
    public TrackListContent list;
    public SessionRecord track;
    public Object target;

    public ListAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                // A tap changes the selection only while there is one; a long press starts it.
                if (kind == 1 || list.selectionMode) {
                    Set<Object> ids = new LinkedHashSet<>((Set<?>) list.selectedIds.getValue());
                    if (!ids.remove(track.id)) {
                        ids.add(track.id);
                    }
                    list.selectedIds.setValue(ids);
                }
                break;
            case 2:
                list.exportingTrackId.setValue(track.id);
                list.gpxExportLauncher.launch(TimeFormats.formatTimestamp(track.startTime) + ".gpx");
                break;
            case 3:
                list.pendingUpload.setValue(track);
                break;
            case 4:
                Set<Object> hidden = new LinkedHashSet<>((Set<?>) list.hiddenIds.getValue());
                hidden.add(track.id);
                list.hiddenIds.setValue(hidden);
                TrackScreensKt.launchTrackDeletion(list.context, list.refreshCounter, list.pendingExportsSetter, Collections.singleton(track.id));
                break;
            case 5:
                // With "upload finished tracks" on, the track stopped here goes to OpenStreetMap with the
                // upload defaults
                if (toggleRecording(list.context) && track != null && list.autoUpload) {
                    VisibilityFieldState defaults =
                            (VisibilityFieldState) SettingsRepository.Companion.get(list.context).visibilitySettings.source.getValue();
                    UploadHandler upload = new UploadHandler();
                    upload.context = list.context;
                    upload.record = track;
                    upload.state = list.pendingUpload;
                    upload.upload(defaults.description, defaults.level, "");
                }
                break;
            case 6:
                list.syncManager.syncNow();
                break;
            default:
                ((ResultLauncher) target).launch(null);
                break;
        }
        return UnitValue.INSTANCE;
    }

    // Stops a running recording (true); otherwise asks for the missing permissions, or starts it
    private static boolean toggleRecording(Context context) {
        Intent service = new Intent(context, TrackingService.class);
        if (((TrackingState) TrackingService.trackingState.getValue()).active) {
            context.startService(service.setAction("net.cysania.fstrack.STOP"));
            return true;
        }
        ArrayList<String> missing = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (missing.contains(Manifest.permission.ACCESS_FINE_LOCATION) && context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), 1);
            return false;
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            ((Activity) context).requestPermissions(missing.toArray(new String[0]), 2);
        }
        context.startForegroundService(service);
        return false;
    }
}
