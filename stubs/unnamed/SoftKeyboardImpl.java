// Stands in for the Compose software keyboard controller implementation.
package unnamed;

public abstract class SoftKeyboardImpl implements SoftKeyboard {
    public abstract void hide();
}
