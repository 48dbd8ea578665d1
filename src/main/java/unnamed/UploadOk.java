package unnamed;

/** One point accepted by the user's server. */
public final class UploadOk {
    public static final UploadOk INSTANCE = new UploadOk();

    private UploadOk() {
    }
}
