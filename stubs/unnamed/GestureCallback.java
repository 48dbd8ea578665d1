// Stands in for the onTap function of detectTapAndPress.
package unnamed;

public interface GestureCallback {
}
