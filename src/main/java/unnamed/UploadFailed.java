package unnamed;

/** Sending one point failed for a reason that a later retry may not have. */
public final class UploadFailed {
    public String detail;
}
