// Stands in for androidx.compose.runtime.changelist.Operations.OpIterator (the arguments of one operation).
package unnamed;

public interface OperationArgs {
    Object objectAt(int index);
}
