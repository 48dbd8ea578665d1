// Stands in for androidx.activity.compose.ManagedActivityResultLauncher (an ActivityResultLauncher): it is the
// registered callback, handing results to the latest onResult, and unregisters when it leaves the composition.
package unnamed;

public class ResultLauncher implements UnaryFunction, ComposeState.Forgettable {
    public ResultRegistry registry;
    public String key;
    public ResultContract contract;
    public UnaryFunction onResult;

    public void launch(Object input) {
        registry.onLaunch(key, contract, input);
    }

    @Override
    public Object invoke(Object result) {
        return onResult.invoke(result);
    }

    @Override
    public void forget() {
        registry.unregister(key);
    }
}
