/*
 * Chain element that receives draw-content events; cancellation does nothing unless an implementer
 * overrides it.
 */
package unnamed;

public interface ChangeListener extends ChainElement {
        void onEvent(DrawContentScope event);

        default void onCancel() {
            // No-op
        }
}
