package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Click handlers that need only a Context. Kind 2 opens the system battery optimisation settings.
 */
public final class ContextAction implements BackCallback {
    public final byte kind;
    public Context context;

    public ContextAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return UnitValue.INSTANCE;
    }
}
