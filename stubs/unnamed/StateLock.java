// Stands in for the lock object (kotlinx SynchronizedObject) inside androidx.savedstate's SavedStateRegistryImpl.
package unnamed;

public class StateLock {
    public StateLock(byte kind) {
    }
}
