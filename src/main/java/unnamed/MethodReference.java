// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (a bound method reference; kind 6 is
// TrackingService::onLocation).
package unnamed;

import android.location.Location;

import net.cysania.fstrack.tracking.TrackingService;

public final class MethodReference implements ComposeModifier {
    public final Object receiver;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object p1) {
        ((TrackingService) receiver).onLocation((Location) p1);
        return UnitValue.INSTANCE;
    }
}
