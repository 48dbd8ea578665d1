// Stands in for the chip's icon slot contents (kind 1 leading, 2 trailing); this build's chips have no icons.
package unnamed;

public final class IconSlotLambda implements TripleFunction {
    public IconSlotLambda(byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }
}
