package unnamed;

/** A 2xx answer; value is its text (or what the caller made of it). */
public final class ApiSuccess implements ApiResult {
    public final Object value;

    public ApiSuccess(Object value) {
        this.value = value;
    }
}
