// Stands in for merged Function0 lambdas: kind 2 is SavedStateRegistryController.create's onAttach, kind 13 the app's lazy
// GpxStore of TrackingService.
package unnamed;

import android.content.Context;

public class OwnerFunction implements BackCallback {
    public final byte kind;
    public Object owner;

    public OwnerFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 13) {
            return new GpxStore((Context) owner);
        }
        // The Recreator that onAttach adds re-creates SavedStateRegistry.AutoRecreated classes; none exist here.
        return UnitValue.INSTANCE;
    }
}
