// Stands in for the chip's icon slot contents (kind 1 leading, 2 trailing); this build's chips have no icons.
package unnamed;

public final class IconSlotLambda implements TripleFunction {
    private final byte kind;

    public IconSlotLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }
}
