// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl as ComponentDialog builds it (a SavedStateController).
package unnamed;

public class fb1 extends SavedStateController {
}
