/*
 * Draws a track card into the given composer: the date in the theme's title style, a "duration ·
 * points" line, an optional upload status line, then a row with export and upload buttons for
 * whichever callbacks are set. The status line comes first from the WorkInfo state and only falls
 * back to the track's osmTraceId when no running, waiting or failed state applies.
 */
package unnamed;

import net.cysania.fstrack.R;

/**
 * The content of a track's card: date, duration (or the recording label) with the point count, the
 * OpenStreetMap upload state, and the export and upload buttons.
 */
public final class SummaryRowContent implements TripleFunction {
    public BackCallback onOpen;
    public BackCallback onEdit;
    public WorkInfo uploadState;
    public SessionRecord track;
    public BackCallback onShare;
    public BackCallback onExport;
    public String date;
    public String duration;
    public String points;
    public BackCallback onUpload;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposeState c = (ComposeState) composer;
        TextAppearance title = ((TypographySet) c.consume(TypographyLocals.typography)).titleStyle;
        TextViews.text(date, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, title, c, 0, 0x1FFFE);
        TextViews.text(duration + " · " + points, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
        String upload = null;
        // A missing WorkInfo counts as no state, leaving only the osmTraceId check below.
        WorkInfo.State state = uploadState != null ? uploadState.state : null;
        if (state == WorkInfo.State.ENQUEUED) {
            upload = StateUtils.stringRes(R.string.upload_waiting, c);
        } else if (state == WorkInfo.State.RUNNING) {
            upload = StateUtils.stringRes(R.string.upload_running, c);
        } else if (state == WorkInfo.State.FAILED) {
            // The failure text is formatted with the "error" value of the work's output data.
            upload = StateUtils.formattedStringRes(R.string.upload_failed, new Object[]{uploadState.outputData.getString("error")}, c);
        } else if (state == WorkInfo.State.SUCCEEDED || track.osmTraceId != null) {
            upload = StateUtils.stringRes(R.string.upload_done, c);
        }
        // Each branch opens a replace group with its own key, so the composer keeps separate slots
        // for the shown and the absent status line.
        if (upload != null) {
            c.startReplaceGroup(-1601);
            TextViews.text(upload, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0x3FFFE);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-1602);
            c.endGroup(false);
        }
        // Opens the button row; it is closed by endGroup(true) at the end.
        ComposeNodes.layout(c, new RowPolicy(Sizes.spacedBy(8), LayoutConstants.centerVertically), null);
        // The list passes null for the recording track, so it gets no export button.
        if (onExport != null) {
            c.startReplaceGroup(-1603);
            TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.export, c), onExport, true, c, 0, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-1604);
            c.endGroup(false);
        }
        // Null for the recording track as well, which leaves it no upload button.
        if (onUpload != null) {
            c.startReplaceGroup(-1605);
            TrackScreensKt.ShowTitledContent(StateUtils.stringRes(R.string.upload, c), onUpload, true, c, 0, 0);
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-1606);
            c.endGroup(false);
        }
        c.endGroup(true);
        return UnitValue.INSTANCE;
    }
}
