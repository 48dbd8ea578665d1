package unnamed;

/** 401: the token is no longer valid. */
public final class ApiUnauthorized implements ApiResult {
    public static final ApiUnauthorized INSTANCE = new ApiUnauthorized();

    private ApiUnauthorized() {
    }
}
