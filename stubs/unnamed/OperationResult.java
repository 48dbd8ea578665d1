// Stands in for the sealed result type that FailedResult belongs to (a marker).
package unnamed;

public interface OperationResult {
}
