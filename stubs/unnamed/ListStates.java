// Stands in for Compose foundation rememberLazyListState().
package unnamed;

public final class ListStates {
    private ListStates() {
    }

    public static ListState remember(ComposeState c) {
        // Plain remember, so unlike rememberLazyListState the position is not saved across
        // recreation.
        Object state = c.rememberedValue();
        if (state == Remembered.empty) {
            state = new ListState();
            c.updateRememberedValue(state);
        }
        return (ListState) state;
    }
}
