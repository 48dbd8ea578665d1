// Stands in for androidx.compose.runtime.RememberManager.
package unnamed;

public interface RememberTracker {
}
