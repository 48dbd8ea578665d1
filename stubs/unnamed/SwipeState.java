// Stands in for Material3's SwipeToDismissBoxState: dragState.currentState is the state holding the SwipeValue.
package unnamed;

public final class SwipeState {
    public final Drag dragState;
    public final UnaryFunction positionalThreshold;

    public SwipeState(SwipeValue initial, UnaryFunction positionalThreshold) {
        this.dragState = new Drag(StateFactory.mutableState(initial));
        this.positionalThreshold = positionalThreshold;
    }

    public SwipeValue getCurrentValue() {
        return (SwipeValue) dragState.currentState.getValue();
    }

    // Settles the row (snapTo); a dismissed value written here recomposes and runs the caller's effect.
    public void setCurrentValue(SwipeValue value) {
        dragState.currentState.setValue(value);
    }

    // Stands in for AnchoredDraggableState.
    public static final class Drag {
        public final FieldValue currentState;

        Drag(FieldValue currentState) {
            this.currentState = currentState;
        }
    }
}
