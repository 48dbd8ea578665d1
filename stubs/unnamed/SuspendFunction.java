// Stands in for kotlin.jvm.functions.Function2 (also the suspend-lambda block type: p2 is the continuation).
package unnamed;

public interface SuspendFunction {
    Object invoke(Object p1, Object p2);
}
