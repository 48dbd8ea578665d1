// Stands in for com.google.android.gms.common.api.Api.ApiOptions.NoOptions.
package unnamed;

public final class NoOptions {
    public static final NoOptions INSTANCE = new NoOptions();
}
