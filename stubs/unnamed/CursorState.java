// Stands in for an unidentified state object saved across a suspension of ComposeStyles.runLayout.
package unnamed;

public class CursorState {
}
