package unnamed;

/** The outcome of one OpenStreetMap API call. */
public interface ApiResult {
}
