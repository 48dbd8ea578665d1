// Stands in for androidx.compose.foundation.IndicationNodeFactory.
package unnamed;

public interface IndicationFactory {
}
