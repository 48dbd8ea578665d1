// Stands in for an unidentified state object saved across a suspension of GestureSupport.detectDrag.
package unnamed;

public class NodeState {
}
