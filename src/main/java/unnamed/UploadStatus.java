package unnamed;

/** The process-wide status of sending points to the user's server: last upload time and current error. */
public final class UploadStatus {
    public static final MutableStateValue mutableState = new MutableStateValue(new UploadStatusInfo(null, null));
    public static final ReadOnlyStateValue state = new ReadOnlyStateValue(mutableState);

    private UploadStatus() {
    }
}
