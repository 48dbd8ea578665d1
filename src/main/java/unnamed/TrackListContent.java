/*
 * Builds the track list body inside one scrollable column padded by the given padding plus 16
 * horizontally and 8 vertically. It shows the record button, the server-sync card only while the
 * upload settings pass isConfigured (the same test SyncManager uses to schedule the periodic
 * send), a no-tracks text, and one swipeable row per visible track. Every handler is a ListAction
 * from action(), carrying this object and a track, so it reaches the shared selection, export and
 * work-state fields through this instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.cysania.fstrack.R;
import net.cysania.fstrack.tracking.TrackingService;

/**
 * The body of the track list: the record button, the status card of sending points to the user's
 * server (while that is set up), then a swipeable card per track.
 */
public final class TrackListContent implements TripleFunction {
    public ArrayList<?> visibleTracks;
    public ListState listState;
    public Long activeId;
    public boolean selectionMode;
    public TaskScope scope;
    public Resources resources;
    public FieldValue tracks;
    public Context context;
    public FieldValue pendingExportsSetter;
    public FieldValue selectedIds;
    public FieldValue exportingTrackId;
    public ResultLauncher gpxExportLauncher;
    public boolean autoUpload;
    public FieldValue workStates;
    public FieldValue syncStatus;
    public SyncManager syncManager;
    public FieldValue workProgress;
    public FieldValue hiddenIds;
    public MessageHost messageHost;
    public RefreshCounter refreshCounter;
    public FieldValue pendingUpload;

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        UiModifier modifier = ScreenUtils.scrollable(LayoutHelpers.paddingSymmetric(LayoutHelpers.padding(SizeModifiers.fillSize,
                (PaddingSpec) padding), 16.0F, 8.0F), listState);
        // The column opened here is closed by endGroup(true) after the last row.
        ComposeNodes.layout(c, ColumnPolicies.columnPolicy(Arrangements.spacedBy(8.0F), LayoutConstants.start, c, 0), modifier);
        // The button label follows the tracking service's state, not activeId.
        boolean recording = ((TrackingState) TrackingService.trackingState.getValue()).active;
        // While activeId is set, the first track is the one recording
        SessionRecord recordingTrack = activeId != null ? (SessionRecord) ListHelpers.firstItem((List<?>) tracks.getValue()) : null;
        // Kind 5 gets the recording track, or null when no session is active.
        TrackScreensKt.ShowTitledContent(StateUtils.stringRes(recording ? R.string.stop_recording : R.string.start_recording, c),
                action(5, recordingTrack), true, c, 0, 0);
        if (((UploadFieldState) SettingsRepository.Companion.get(context).uploadSettings.source.getValue()).isConfigured()) {
            c.startReplaceGroup(-1611);
            UploadStatusInfo status = (UploadStatusInfo) syncStatus.getValue();
            String text;
            long color = ColorValues.content;
            // An error takes precedence: with both error and lastUploadTime set, the error text is
            // shown in the theme's error colour.
            if (status.error != null) {
                text = StateUtils.formattedStringRes(R.string.sync_error, new Object[]{status.error}, c);
                color = ((ColorPalette) c.consume(ColorLocals.colors)).error;
            } else if (status.lastUploadTime != null) {
                // Shows date and time with an abbreviated month.
                String time = DateUtils.formatDateTime(context, status.lastUploadTime,
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
                text = StateUtils.formattedStringRes(R.string.sync_last, new Object[]{time}, c);
            } else {
                // Neither an error nor an upload time yet.
                text = StateUtils.stringRes(R.string.sync_never, c);
            }
            // Kind 6 (sync now) carries no track.
            TrackScreensKt.TrackStatsCard(text, color, StateUtils.stringRes(R.string.sync_now, c), action(6, null), c, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-1612);
            c.endGroup(false);
        }
        // A null list shows neither the no-tracks text nor any rows; only an empty list shows the
        // text.
        if (visibleTracks != null && visibleTracks.isEmpty()) {
            c.startReplaceGroup(-1613);
            TextViews.text(StateUtils.stringRes(R.string.no_tracks, c), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-1614);
            c.endGroup(false);
        }
        if (visibleTracks != null) {
            for (Object item : visibleTracks) {
                SessionRecord track = (SessionRecord) item;
                // Each row keeps its own slots, keyed by its session id.
                c.startReplaceGroup(Long.hashCode(track.id));
                // Compares the unboxed activeId with the row's id, so only the recording row
                // matches.
                boolean isRecording = activeId != null && activeId == track.id;
                SummaryRowRestarter row = new SummaryRowRestarter();
                row.track = track;
                row.recording = isRecording;
                // contains autoboxes the id to a Long, so it matches only if the selection holds
                // Long values.
                row.selected = ((Set<?>) selectedIds.getValue()).contains(track.id);
                row.onClick = action(0, track);
                row.onLongClick = action(1, track);
                row.onExport = isRecording ? null : action(2, track);
                row.onUpload = isRecording ? null : action(3, track);
                // A track with no entry in the map gets a null WorkInfo, which the card treats as
                // no work state.
                row.uploadState = (WorkInfo) ((Map<?, ?>) workStates.getValue()).get(track.id);
                ComposeLambda content = UiFunctions.composableLambda(-1615, row, c);
                // The recording row passes false, so it cannot be swiped; its dismiss handler is
                // kind 4.
                TrackScreensKt.SwipeToDeleteRow(!isRecording, action(4, track), content, c, 0);
                c.endGroup(false);
            }
        }
        c.endGroup(true);
        return UnitValue.INSTANCE;
    }

    /**
     * Kinds passed here: 0 click, 1 long click, 2 export, 3 upload, 4 swipe dismiss, 5 record
     * button, 6 sync now; a fresh ListAction is built on every composition.
     */
    private ListAction action(int kind, SessionRecord track) {
        ListAction action = new ListAction((byte) kind);
        action.list = this;
        action.track = track;
        return action;
    }
}
