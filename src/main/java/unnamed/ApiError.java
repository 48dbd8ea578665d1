package unnamed;

/** A failure that a retry may not have (5xx, timeouts, no connection, an unexpected answer). */
public final class ApiError implements ApiResult {
    public String message;
}
