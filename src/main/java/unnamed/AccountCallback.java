package unnamed;

import android.content.Context;

/**
 * The OpenStreetMap account buttons: kind 23 disconnects (sign-out and token revocation on the IO
 * dispatcher, in the scope first) the account second; kind 24 connects the account first through
 * the browser sign-in from the Context second.
 */
public final class AccountCallback implements BackCallback {
    public final byte kind;
    public Object first;
    public Object second;

    public AccountCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 23) {
            AppUtils.launch((TaskScope) first, IoDispatcher.shared, null, new TrackUploadJob(second, null, (byte) 2), 3);
        } else {
            ((OsmAccount) first).connect((Context) second);
        }
        return UnitValue.INSTANCE;
    }
}
