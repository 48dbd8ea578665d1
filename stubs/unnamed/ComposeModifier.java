// Stands in for kotlin.jvm.functions.Function1 under the name the settings and OSM screens use (the same
// type as UnaryFunction; value-change callbacks and the location callback implement it).
package unnamed;

public interface ComposeModifier extends UnaryFunction {
}
