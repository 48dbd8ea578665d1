package unnamed;

import java.util.Objects;

/** One value of UploadStatus: when points were last sent (null if never) and the error showing, if any. */
public final class UploadStatusInfo {
    public final Long lastUploadTime;
    public final String error;

    public UploadStatusInfo(Long lastUploadTime, String error) {
        this.lastUploadTime = lastUploadTime;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UploadStatusInfo && Objects.equals(lastUploadTime, ((UploadStatusInfo) other).lastUploadTime)
                && Objects.equals(error, ((UploadStatusInfo) other).error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lastUploadTime, error);
    }
}
