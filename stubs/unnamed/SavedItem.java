// Stands in for an unidentified value ResumeContinuation keeps between suspensions.
package unnamed;

public class SavedItem {
}
