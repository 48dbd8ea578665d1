// Stands in for the type of androidx.compose.runtime.Composer.Empty (the "nothing remembered yet" slot marker).
package unnamed;

public class EmptyMarker {
}
