// Stands in for androidx.savedstate.SavedStateRegistryController / SavedStateRegistry as ComponentActivity builds them
// (a StateController).
package unnamed;

public class SavedStateComponent extends StateController {
    public SavedStateComponent(byte kind) {
        super(kind);
    }
}
