// Stands in for the lock object (a Compose SynchronizedObject) of AndroidLocaleDelegateAPI24.
package unnamed;

public final class LocalePlatform {
}
