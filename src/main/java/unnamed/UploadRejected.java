package unnamed;

/** The server refused a point for good (4xx other than 408/429), or 0 when its URL could not be built. */
public final class UploadRejected {
    public final int statusCode;

    public UploadRejected(int statusCode) {
        this.statusCode = statusCode;
    }
}
