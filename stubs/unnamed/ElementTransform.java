// Stands in for the kotlin.jvm.functions.Function1 a kotlin sequence holds (transformer, next value, or next delimiter match).
package unnamed;

public interface ElementTransform {
    Object invoke(Object value);
}
