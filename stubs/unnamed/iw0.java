// Stands in for androidx.activity.OnBackPressedDispatcherOwner.
package unnamed;

public interface iw0 {
    hw0 b();
}
