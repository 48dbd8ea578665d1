// Stands in for the onPress suspend lambda of detectTapAndPress.
package unnamed;

public interface GestureHandler {
}
