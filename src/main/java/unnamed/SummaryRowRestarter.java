package unnamed;

/**
 * Runs TrackSummaryRow with these arguments: its restart block, and the content of a row of the
 * track list.
 */
public final class SummaryRowRestarter implements SuspendFunction {
    public SessionRecord track;
    public boolean recording;
    public boolean selected;
    public BackCallback onClick;
    public BackCallback onLongClick;
    public BackCallback onShare;
    public BackCallback onExport;
    public BackCallback onUpload;
    public WorkInfo uploadState;
    public BackCallback onEdit;
    public BackCallback onOpen;

    @Override
    public final Object invoke(Object composer, Object changed) {
        TrackScreensKt.TrackSummaryRow(track, recording, selected, onClick, onLongClick, onShare, onExport, onUpload, uploadState, onEdit, onOpen,
                (ComposeState) composer, 1);
        return UnitValue.INSTANCE;
    }
}
