// Stands in for the override sub-state of DragColorState (a flag and a color, each a MutableState).
package unnamed;

public class OverrideColorState {
    public Object overridden;
    public Object overrideColor;
}
