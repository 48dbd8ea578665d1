// Stands in for Material3's SwipeToDismissBoxValue.
package unnamed;

public enum SwipeValue {
    StartToEnd, EndToStart, Settled
}
