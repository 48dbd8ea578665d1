package unnamed;

/** A refusal that a retry will not change, with the server's reason. */
public final class ApiRejected implements ApiResult {
    public final String reason;

    public ApiRejected(String reason) {
        this.reason = reason;
    }
}
